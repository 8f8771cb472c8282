/*
 * Fills the daily fragment's current-weather views from one WeatherResponse. If the weather list
 * has entries, it posts an ActionRunnable for that list to the UI thread and has Glide load the
 * first entry's icon with a cross-fade. It then writes the current temperature, cut to a whole
 * number, with its unit label, and fills the low and high lines. The repository's temperature unit
 * chooses the labels: 0 gives Celsius, any other value Fahrenheit. The view updates here are made
 * directly, while only the ActionRunnable goes through runOnUiThread.
 */
package dailyforecast.callbacks;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Main;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.runtime.ActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.WeatherViewModel;

public final class WeatherUpdateTask implements Runnable {

    public final WeatherResponse weatherResponse;
    public final FragmentActivity activity;
    public final FragmentDaily fragment;

    public WeatherUpdateTask(WeatherResponse resp, FragmentActivity act, FragmentDaily daily) {
        weatherResponse = resp;
        activity = act;
        fragment = daily;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(weatherResponse, "$weatherResponse");
        Intrinsics.checkNotNullParameter(activity, "$mActivity");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null weather list throws NullPointerException at isEmpty() below.
        final ArrayList<Weather> weatherList = weatherResponse.weather;

        // The icon and ActionRunnable step runs only when at least one Weather entry exists.
        if (!weatherList.isEmpty()) {
            // Passes the same fragment and list along, with the mode value 1.
            activity.runOnUiThread(
                    new ActionRunnable(fragment, weatherList, 1)
            );

            // Glide.with(activity) ties the image load to the activity's lifecycle.
            final RequestManager glideRequests =
                    Glide.with(activity);

            // setting weather icon
            final WeatherViewModel viewModel = fragment.appComponent.viewModel.getValue();
            // Only the first entry's icon is shown, even when the list holds more than one.
            final String icon = weatherList.get(0).icon;

            final RequestBuilder<Drawable> request = glideRequests.load(
                    // getting weather icon
                    viewModel.getIconUrl(icon)
            );
            final DrawableTransitionOptions requestOptions = new DrawableTransitionOptions();
            // The new icon fades in over 200 milliseconds.
            requestOptions.crossFade(200);

            request.transition(requestOptions).into(
                    fragment.getBinding().ivWeatherIcon
            );
        }
        final Main main = weatherResponse.main;
        if (main != null) {
            final Number temp = main.temp;
            if (temp != null) {
                // The int cast drops the fraction toward zero: 21.8 shows "21" and -3.7 shows
                // "-3".
                final double degrees = temp.doubleValue();

                // set temperature
                fragment.getBinding().tvTemperature.setText(String.valueOf(
                                (int) degrees));

                // set temperature unit
                int unit = fragment.appComponent.getRepository().getTemperatureUnit();
                // This label is "°c" with no space, while the low and high lines below use "° c".
                if (unit == 0) {
                    fragment.getBinding().tvTemperatureUnit.setText("°c");
                } else {
                    fragment.getBinding().tvTemperatureUnit.setText("°F");
                }
            }
        }
        // This block is separate from the temperature check, so the low and high lines are still
        // set when temp is null.
        Main main2 = weatherResponse.main;
        if (main2 != null) {

            // get temperature unit
            var unit = fragment.appComponent.getRepository().getTemperatureUnit();

            if (unit == 0) {
                Double minTemp = main2.tempMin;
                // A tempMin of 12.9 gives "Low: 12° c", and a null tempMin gives "Low: null° c".
                fragment.getBinding().tvMinTemp.setText("Low: " + (minTemp != null ? Integer.valueOf((int) minTemp.doubleValue()) : null) + "° c");
                Double maxTemp = main2.tempMax;
                fragment.getBinding().tvMaxTemp.setText("High: " + (maxTemp != null ? Integer.valueOf((int) maxTemp.doubleValue()) : null) + "° c");
            } else {
                Double minTemp = main2.tempMin;
                // Same as the Celsius branch, but with the "° F" suffix on both lines.
                fragment.getBinding().tvMinTemp.setText("Low: " + (minTemp != null ? Integer.valueOf((int) minTemp.doubleValue()) : null) + "° F");
                Double maxTemp = main2.tempMax;
                fragment.getBinding().tvMaxTemp.setText("High: " + (maxTemp != null ? Integer.valueOf((int) maxTemp.doubleValue()) : null) + "° F");
            }

        }
    }
}
