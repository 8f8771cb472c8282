package dailyforecast.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import base.BaseFragment;
import app.databinding.FragmentDailyBinding;
import app.databinding.WeatherDetailBase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows "----" as a placeholder. Mode 0 targets a FragmentDaily's visibilityText; any other mode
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
                // The owner must match the mode's fragment type, or this cast throws
                // ClassCastException.
                var f = (FragmentDaily) this.owner;
                int i = FragmentDaily.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                ((FragmentDailyBinding) f.getBinding()).tvTemperature.setText("----");
                return;
            default:
                var hourly = (FragmentHourly) this.owner;
                int j = FragmentHourly.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(hourly, "this$0");
                ((WeatherDetailBase) hourly.getBinding()).temperatureText.setText("----");
        }
    }
}
