/*
 * Runnable that puts the placeholder into one temperature label, and the int chosen at
 * construction picks which fragment type the owner is cast to.
 */
package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows "----" as a placeholder. Mode 0 targets a FragmentDaily's temperature text; any other mode
 * targets a FragmentHourly's temperatureText.
 */
public final class PlaceholderTextTask implements Runnable {
    public final int mode;
    public final BaseFragment owner;

    public PlaceholderTextTask(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // If mode 0 was paired with an owner that is not a FragmentDaily, this throws
                // ClassCastException.
                var daily = (FragmentDaily) this.owner;
                Intrinsics.checkNotNullParameter(daily, "this$0");
                daily.getBinding().tvTemperature.setText("----");
                // Returning here keeps case 0 from falling through and casting the same owner to
                // FragmentHourly.
                return;
            default:
                // Any mode other than 0 needs a FragmentHourly owner, or the cast fails.
                var hourly = (FragmentHourly) this.owner;
                Intrinsics.checkNotNullParameter(hourly, "this$0");
                hourly.getBinding().temperatureText.setText("----");
        }
    }
}
