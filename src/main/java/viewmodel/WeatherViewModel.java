package viewmodel;

import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;

/**
 * Gives the weather screens what they show beside the response, such as the condition icon.
 */
public final class WeatherViewModel {

    /** The icon picture of a current-weather condition code such as "10d". */
    public String getIconUrl(String icon) {
        return WeatherHosts.iconUrl(icon);
    }
}
