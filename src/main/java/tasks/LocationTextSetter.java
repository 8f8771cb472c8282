/*
 * Runnable that writes a given place name into the home screen's location text view.
 */
package tasks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

public final class LocationTextSetter implements Runnable {
    public final HomeFragment fragment;
    public final String place;

    public LocationTextSetter(HomeFragment homeFragment, String place){
        this.fragment = homeFragment;
        this.place = place;
    }

    @Override
    public final void run() {
        // This sets a view, so the task has to run on the main thread.
        fragment.getBinding().locationText.setText(place);
    }
}
