/*
 * Volley error callback for the weather request. It marks weather as not loaded and hands a
 * ViewUpdateRunnable with kind 1 to the activity's UI thread.
 */
package tasks;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import app.runtime.ErrorLogger;
import app.runtime.ViewUpdateRunnable;

public final class WeatherErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The flag is cleared before the UI post, so it stays false even if posting fails.
        fragment.weatherLoaded = false;
        try {
            activity.runOnUiThread(new ViewUpdateRunnable(1, fragment));
        } catch (Exception exception) {
            // Failures are sent to the crash reporter under "WeatherTag" and to logcat. If that
            // reporting itself throws, ErrorLogger records it, so no exception escapes the Volley
            // callback.
            try {
                app.analytics.CrashReporter.getInstance().log("WeatherTag");
                app.analytics.CrashReporter.getInstance().recordException(exception);
                Log.e("firebase_tag", String.valueOf(exception.getMessage()));
            } catch (Exception loggingException) {
                ErrorLogger.logError(loggingException, "firebase_tag");
            }
        }
    }

    public WeatherErrorListener(HomeFragment fragment, FragmentActivity activity){
        this.fragment = fragment;
        this.activity = activity;
    }
}
