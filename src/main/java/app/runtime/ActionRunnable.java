/*
 * Runs one of two unrelated actions chosen by the kind code, casting target and argument to match.
 * Kind 0 tells a JobInfoSchedulerService that the job in argument has finished. Any other kind
 * shows the first weather entry's description in a FragmentDaily, so callers must pair kind,
 * target and argument correctly.
 */
package app.runtime;

import android.app.job.JobParameters;
import android.content.ComponentCallbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Weather;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ComponentCallbacks target;
    public final Object argument;

    public ActionRunnable(final ComponentCallbacks target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every kind except 0 falls to the default branch, so kinds 1 and 7 behave the same.
        switch (this.kind) {
            default: {
                final ComponentCallbacks componentCallbacks = this.target;
                final ArrayList<Weather> list = (ArrayList<Weather>) this.argument;
                Intrinsics.checkNotNull((FragmentDaily) componentCallbacks, "this$0");
                Intrinsics.checkNotNull(list, "$weatherList");
                ((FragmentDaily) componentCallbacks).getBinding().tvDescription.setText(String.valueOf(list.get(0).description));
                return;
            }
            case 0: {
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            }
        }
    }
}
