/*
 * Callable that, when built with sendReports true, queues a BackgroundInitTask for the controller
 * and settings on the controller's executor, wrapped in a TaskRunnable with a fresh
 * TaskCompletionSource.
 */
package app.analytics;

import java.util.concurrent.Callable;

import app.ads2.BackgroundInitTask;
import app.ads2.CrashlyticsController;
import app.ads2.TaskRunnable;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsTask implements Callable
{

    public final boolean sendReports;

    public final CrashlyticsController controller;

    public final com.google.firebase.crashlytics.internal.settings.ReportSettings settings;

    @Override
    public final Object call()
    {
        if( sendReports )
        {
            controller.executor.execute( new TaskRunnable( new BackgroundInitTask( controller, settings ), new TaskCompletionSource() ) );
        }
        // Returns null whether or not a task was queued; any queued task runs later on the
        // executor.
        return null;
    }

    public SettingsTask( boolean sendReports, CrashlyticsController controller, com.google.firebase.crashlytics.internal.settings.ReportSettings settings )
    {
        this.sendReports = sendReports;
        this.controller = controller;
        this.settings = settings;
    }

}
