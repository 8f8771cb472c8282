package tasks;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import java.util.Objects;

import app.runtime.ErrorLogger;

/**
 * Volley success callback for the weather request. The response object is cast to String without a
 * check.
 */
public final class WeatherSuccessListener implements Response.Listener<String> {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onResponse(String o) {
        HomeFragment fragment1 = this.fragment;
        FragmentActivity activity1 = this.activity;
        String response = (String)o;
        int INITIAL_VALUE = HomeFragment.INITIAL_VALUE;

        // Cleared before parsing starts, so the flag ends false whether or not parsing succeeds.
        fragment1.weatherLoaded = false;
        try {
            Log.d("WeatherInformation", response);
            com.google.gson.Gson gson = new com.google.gson.Gson();

            Object parsed = gson.fromJson(response, WeatherResponse.class);
            // an empty or unparsable body must be reported here, not on the UI thread
            Objects.requireNonNull(parsed);
            WeatherResponse data = (WeatherResponse)parsed;

            // Views are touched only inside WeatherUiUpdater, which is posted through
            // runOnUiThread.
            activity1.runOnUiThread(new WeatherUiUpdater(data, fragment1, activity1));

        } catch (Exception exception1) {
            // Reporting has its own try so that a failing reporter is logged instead of being
            // thrown out of the callback.
            try {
                app.analytics.CrashReporter.getInstance().log("jsonTag");
                app.analytics.CrashReporter.getInstance().recordException(exception1);
                Log.e("firebase_tag", String.valueOf(exception1.getMessage()));
            } catch (Exception exception2) {
                ErrorLogger.logError(exception2, "firebase_tag");
            }
        }
    }

    public WeatherSuccessListener(HomeFragment fragment1, FragmentActivity activity1){
        this.fragment = fragment1;
        this.activity = activity1;
    }
}
