/*
 * Runnable that writes the given text into the hourly fragment's address view, the same view that
 * SetCityRunnable writes to.
 */
package app.hourly;

import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

public final class SetRegionRunnable implements Runnable {
    public final FragmentHourly fragment;
    public final String text;

    public SetRegionRunnable(FragmentHourly fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public void run() {
        this.fragment.getBinding().addressText.setText(this.text);
    }
}
