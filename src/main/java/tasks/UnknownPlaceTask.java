/*
 * Runnable that sets the home screen's location text to the fixed label "Unknown Place".
 */
package tasks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

public final class UnknownPlaceTask implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run() {
        this.fragment.getBinding().locationText.setText("Unknown Place");
    }

    public UnknownPlaceTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
