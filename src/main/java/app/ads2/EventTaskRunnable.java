package app.ads2;

import android.util.Log;

import java.util.concurrent.Callable;

/** Runs a queued task; a failure is logged, so one bad report does not stop the queue. */
public final class EventTaskRunnable implements Runnable {
    public final Callable<?> task;

    public EventTaskRunnable(Callable<?> task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.call();
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Crashlytics task failed.", e);
        }
    }
}
