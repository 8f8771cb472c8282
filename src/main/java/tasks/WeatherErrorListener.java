package tasks;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

import app.runtime.ErrorLogger;
import app.runtime.ViewUpdateRunnable;

/**
 * Volley error callback. The VolleyError is not inspected, so every failure leads to the same view
 * update.
 */
public final class WeatherErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;
    public final FragmentActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        HomeFragment fragment1 = this.fragment;
        Activity mActivity = this.activity;
        int INITIAL_VALUE = HomeFragment.INITIAL_VALUE;

        // Cleared on failure, the same as on the success path.
        fragment1.weatherLoaded = false;
        try {
            // Only the posting can throw here. That exception is reported under the WeatherTag key
            // and not rethrown.
            mActivity.runOnUiThread(new ViewUpdateRunnable(1, fragment1));
        } catch (Exception exception1) {
            try {
                app.analytics.CrashReporter.getInstance().log("WeatherTag");
                app.analytics.CrashReporter.getInstance().recordException(exception1);
                Log.e("firebase_tag", String.valueOf(exception1.getMessage()));
            } catch (Exception exception2) {
                ErrorLogger.logError(exception2, "firebase_tag");
            }
        }
    }

    public WeatherErrorListener(HomeFragment fragment1, FragmentActivity activity1){
        this.fragment = fragment1;
        this.activity = activity1;
    }
}
