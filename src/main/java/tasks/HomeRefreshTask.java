/*
 * Runnable that, when run, asks the held home fragment to fetch its last known location again.
 */
package tasks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

public final class HomeRefreshTask implements Runnable {
    public final HomeFragment fragment;

    @Override
    public final void run(){
        fragment.fetchLastLocation();
    }

    public HomeRefreshTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
