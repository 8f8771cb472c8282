package homelisteners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

/**
 * The last location could not be read: the home screen shows no weather.
 */
public final class LocationErrorListener implements OnFailureListener {
    public final HomeFragment fragment;

    public LocationErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        fragment.weatherLoaded = false;
        fragment.showNoWeather();
    }
}
