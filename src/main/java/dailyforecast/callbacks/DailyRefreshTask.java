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
        final FragmentDaily daily = fragment;
        int i = FragmentDaily.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(daily, "this$0");
        // Reloads only when daily.t() returns true; otherwise this run does nothing.
        if (daily.isAdded()) daily.getCurrentLocation();
    }
}
