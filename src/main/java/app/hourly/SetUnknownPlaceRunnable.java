/*
 * Runnable that puts the fixed text "Unknown Place" into the hourly fragment's address view.
 */
package app.hourly;

import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

public final class SetUnknownPlaceRunnable implements Runnable {

    public final FragmentHourly fragment;

    public SetUnknownPlaceRunnable(FragmentHourly fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.getBinding().addressText.setText("Unknown Place");
    }
}
