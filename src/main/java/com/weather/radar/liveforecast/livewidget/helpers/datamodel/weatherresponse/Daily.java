/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

public final class Daily {
}
