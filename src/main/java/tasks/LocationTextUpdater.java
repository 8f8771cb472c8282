package tasks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

/**
 * Writes the place into the location label unchanged. It sets a view directly, so it must run on
 * the main thread.
 */
public final class LocationTextUpdater implements Runnable {
    public final HomeFragment fragment;
    public final String place;

    public LocationTextUpdater(HomeFragment homeFragment, String place){
        this.fragment = homeFragment;
        this.place = place;
    }

    @Override
    public final void run() {
        fragment.getBinding().locationText.setText(place);
    }
}
