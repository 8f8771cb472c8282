package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.ads2.BackgroundInitTask;
import app.ads2.CrashlyticsController;
import app.ads2.TaskRunnable;
import app.ads2.ThreadPool;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * When sendReports is false, call does nothing. Either way it returns null.
 */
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
            CrashlyticsController controller = this.controller;
            com.google.firebase.crashlytics.internal.settings.ReportSettings settings = this.settings;
            Executor executor = controller.executor;
            BackgroundInitTask initTask = new BackgroundInitTask( controller, settings );
            ExecutorService service = ThreadPool.EXECUTOR;
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The init work runs on the controller's executor, and call returns without waiting
            // for it.
            executor.execute( new TaskRunnable( initTask, taskCompletionSource ) );
        }
        return null;
    }

    public SettingsTask( boolean sendReports, CrashlyticsController controller, com.google.firebase.crashlytics.internal.settings.ReportSettings settings )
    {
        this.sendReports = sendReports;
        this.controller = controller;
        this.settings = settings;
    }

}
