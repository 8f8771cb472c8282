package m4;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import dailyforecast.callbacks.PlaceholderTextTask;

/**
 * The current-weather request of the Weekly screen failed: the request is over and the temperature
 * shows the "----" placeholder.
 */
public final class CurrentWeatherErrorListener implements Response.ErrorListener {
    public final FragmentDaily fragment;
    public final FragmentActivity activity;

    public CurrentWeatherErrorListener(FragmentDaily fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.locationRequested = false;
        activity.runOnUiThread(new PlaceholderTextTask(fragment, 0));
    }
}
