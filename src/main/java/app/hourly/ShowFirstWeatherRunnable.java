/*
 * Runnable that shows the description of the first weather entry in the hourly fragment's
 * description view.
 */
package app.hourly;

import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import java.util.ArrayList;

public final class ShowFirstWeatherRunnable implements Runnable {

    public final FragmentHourly fragment;
    /**
     * Must hold at least one Weather; UpdateWeatherRunnable posts this runnable only after it has
     * checked that the list is not empty.
     */
    public final ArrayList weatherList;

    public ShowFirstWeatherRunnable(FragmentHourly fragment, ArrayList weatherList) {
        this.fragment = fragment;
        this.weatherList = weatherList;
    }


    @Override
    public final void run() {
        // String.valueOf writes the text "null" when the description is missing.
        this.fragment.getBinding().descriptionText.setText(String.valueOf(((Weather) this.weatherList.get(0)).description));
    }
}
