/*
 * Runnable that has its FragmentDaily fetch the current location again, the same call
 * DailyRefreshTask makes.
 */
package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import kotlin.jvm.internal.Intrinsics;

public final class DailyReloadTask implements Runnable {

    public final FragmentDaily fragment;


    public DailyReloadTask(FragmentDaily daily) {
        fragment = daily;
    }

    @Override
    public final void run() {
        // A null fragment fails here rather than in getCurrentLocation().
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike DailyRefreshTask, this reloads every time, without checking fragment.isAdded() first.
        fragment.getCurrentLocation();
    }
}
