/*
 * Runnable that makes the hourly fragment fetch its last known location when it is run, for
 * example when posted to a handler or thread.
 */
package app.hourly;

import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

public final class HourlyRefreshRunnable implements Runnable {
    public final FragmentHourly fragment;

    public HourlyRefreshRunnable(FragmentHourly fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fetchLastLocation();
    }
}
