package m4;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

/**
 * The last location of the Weekly screen could not be had: the request is over and the screen
 * shows that there is no weather information.
 */
public final class LocationFailureListener implements OnFailureListener {
    public final FragmentDaily fragment;

    public LocationFailureListener(FragmentDaily fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.locationRequested = false;
        fragment.showWeatherUnavailable();
    }
}
