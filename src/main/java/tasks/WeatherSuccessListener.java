/*
 * Parses the weather response body with Gson into a WeatherResponse. It then hands the result to a
 * WeatherUiUpdater on the activity's UI thread, which fills the home screen. A parse or posting
 * failure is logged instead, and the screen is left untouched.
 */
package tasks;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import java.util.Objects;

import app.runtime.ErrorLogger;

/**
 * Volley success callback for the weather request.
 */
public final class WeatherSuccessListener implements Response.Listener<String> {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onResponse(String response) {
        // weatherLoaded is cleared here just as on the error path, so a successful response does
        // not set it.
        fragment.weatherLoaded = false;
        try {
            Log.d("WeatherInformation", response);
            // Gson maps JSON keys onto the response model's fields; unknown keys are ignored.
            com.google.gson.Gson gson = new com.google.gson.Gson();

            WeatherResponse data = gson.fromJson(response, WeatherResponse.class);
            // an empty or unparsable body must be reported here, not on the UI thread
            Objects.requireNonNull(data);

            activity.runOnUiThread(new WeatherUiUpdater(data, fragment, activity));

        } catch (Exception exception) {
            // Malformed JSON, a null result or a failed post are reported under "jsonTag". As in
            // the error listener, a failure while reporting falls back to ErrorLogger.
            try {
                app.analytics.CrashReporter.getInstance().log("jsonTag");
                app.analytics.CrashReporter.getInstance().recordException(exception);
                Log.e("firebase_tag", String.valueOf(exception.getMessage()));
            } catch (Exception loggingException) {
                ErrorLogger.logError(loggingException, "firebase_tag");
            }
        }
    }

    public WeatherSuccessListener(HomeFragment fragment, FragmentActivity activity){
        this.fragment = fragment;
        this.activity = activity;
    }
}
