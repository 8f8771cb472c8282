package dailyforecast.callbacks;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Main;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import java.util.ArrayList;

import base.BaseFragment;
import app.databinding.FragmentDailyBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.runtime.ActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.WeatherViewModel;

/**
 * Fills the daily fragment's views from a weather response. The direct setText calls mean it has
 * to run on the UI thread.
 */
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
        final WeatherResponse resp = weatherResponse;
        final FragmentActivity act = activity;
        final BaseFragment daily = fragment;
        int i = FragmentDaily.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(resp, "$weatherResponse");
        Intrinsics.checkNotNullParameter(act, "$mActivity");
        Intrinsics.checkNotNullParameter(daily, "this$0");
        final ArrayList<Weather> weatherList = resp.weather;

        // true ^ isEmpty() is the same as !isEmpty(). The icon and ActionRunnable step runs only
        // when at least one Weather entry exists.
        if (true ^ weatherList.isEmpty()) {
            act.runOnUiThread(
                    new ActionRunnable(daily, weatherList, 1)
            );

            final RequestManager glideRequests =
                    Glide.with(act);

            // setting weather icon
            final WeatherViewModel viewModel = (WeatherViewModel) ((FragmentDaily) daily).appComponent.viewModel.getValue();
            final String icon = ((Weather) weatherList.get(0)).icon;

            final RequestBuilder<Drawable> icoDr = glideRequests.load(
                    // getting weather icon
                    viewModel.getIconUrl(icon)
            );
            final DrawableTransitionOptions requestOptions = new DrawableTransitionOptions();
            requestOptions.crossFade(200);

            icoDr.transition(requestOptions).into(
                    ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).ivWeatherIcon
            );
        }
        // The current temperature is written only when both main and main.temp are present;
        // otherwise those views keep their earlier text.
        final Main main = resp.main;
        if (main != null) {
            final Number temp = main.temp;
            if (temp != null) {
                // The (int) cast truncates toward zero, so 23.8 shows "23" and -0.6 shows "0".
                final double t3 = temp.doubleValue();

                // set temperature
                ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvTemperature.setText(String.valueOf(
                                (int) t3));

                // set temperature unit
                int i2 = ((FragmentDaily) daily).appComponent.getRepository().getTemperatureUnit();
                // Unit 0 means Celsius, the same rule used when parsing hourly data; any other
                // value means Fahrenheit.
                if (i2 == 0) {
                    ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvTemperatureUnit.setText("°c");
                } else {
                    ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvTemperatureUnit.setText("°F");
                }
            }
        }
        // The Low and High labels are written whenever main exists. A missing tempMin or tempMax
        // prints as "null", for example "Low: null° c".
        Main main2 = resp.main;
        if (main2 != null) {

            // get temperature unit
            var mode = ((FragmentDaily) daily).appComponent.getRepository().getTemperatureUnit();

            if (mode == 0) {
                // Truncated the same way as the current temperature, so 17.9 shows as 17.
                Double minTemp = main2.tempMin;
                ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvMinTemp.setText("Low: " + (minTemp != null ? Integer.valueOf((int) minTemp.doubleValue()) : null) + "° c");
                Double maxTemp = main2.tempMax;
                ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvMaxTemp.setText("High: " + (maxTemp != null ? Integer.valueOf((int) maxTemp.doubleValue()) : null) + "° c");
            } else {
                Double minTemp2 = main2.tempMin;
                ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvMinTemp.setText("Low: " + (minTemp2 != null ? Integer.valueOf((int) minTemp2.doubleValue()) : null) + "° F");
                Double maxTemp2 = main2.tempMax;
                ((FragmentDailyBinding) ((FragmentDaily) daily).getBinding()).tvMaxTemp.setText("High: " + (maxTemp2 != null ? Integer.valueOf((int) maxTemp2.doubleValue()) : null) + "° F");
            }

        }
    }
}
