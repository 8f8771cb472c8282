/*
 * Adapts a Callable into a Task continuation: then ignores the finished task and returns whatever
 * the callable returns, passing any exception out unchanged.
 */
package app.ads2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableCompletion implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableCompletion(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final Object then(Task<Void> task) {
        try {
            // The task is never read, so the callable runs whether the task succeeded or failed.
            return this.callable.call();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception from the callable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
