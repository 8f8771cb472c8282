/*
 * Holds one hourly entry's temp, time and icon as strings. Gson fills them through the matching
 * JSON keys, or the three-argument constructor sets them directly.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

public final class Hourly {

    @SerializedName("temp")
    public String temp;

    @SerializedName("time")
    public String time;

    @SerializedName("icon")
    public String icon;

    public Hourly() {
        this(null, null, null);
    }

    public Hourly(String temp, String time, String icon) {
        this.temp = temp;
        this.time = time;
        this.icon = icon;
    }

}
