/*
 * Each answer first clears the fragment's fetch flag. Then the body is parsed and the update is
 * handed to UpdateWeatherRunnable on the UI thread.
 */
package response;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import app.analytics.CrashReporter;
import app.hourly.UpdateWeatherRunnable;

/**
 * The current-weather answer of the Hourly screen: parsed into a WeatherResponse and shown on the UI
 * thread. A body that does not parse is only reported.
 */
public final class WeatherResponseListener implements Response.Listener<String> {
    public final FragmentHourly fragment;
    public final FragmentActivity activity;

    public WeatherResponseListener(FragmentHourly fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The flag is cleared before parsing, so a new fetch can start even when this body fails
        // to parse.
        fragment.isWeatherFetched = false;
        try {
            Log.d("WeatherInformation", response);
            WeatherResponse weatherResponse = new Gson().fromJson(response, WeatherResponse.class);
            activity.runOnUiThread(new UpdateWeatherRunnable(weatherResponse, fragment, activity));
        } catch (Exception e) {
            CrashReporter.getInstance().log("jsonTag");
            CrashReporter.getInstance().recordException(e);
        }
    }
}
