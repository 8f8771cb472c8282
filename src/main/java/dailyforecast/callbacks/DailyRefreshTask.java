/*
 * Runnable that has its FragmentDaily look up the current location again, so that the fragment
 * reloads its weather.
 */
package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import kotlin.jvm.internal.Intrinsics;

public final class DailyRefreshTask implements Runnable {

    public final FragmentDaily fragment;

    public DailyRefreshTask(FragmentDaily daily) {
        fragment = daily;
    }

    @Override
    public final void run() {
        // Throws at once when the task was built with a null fragment, before isAdded() is
        // reached.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reloads only when fragment.isAdded() returns true; otherwise this run does nothing.
        if (fragment.isAdded()) fragment.getCurrentLocation();
    }
}
