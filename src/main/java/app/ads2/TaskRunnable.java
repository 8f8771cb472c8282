package app.ads2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable and completes the source with its value, or with what it threw. */
public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;

    public TaskRunnable(Callable callable, TaskCompletionSource source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
