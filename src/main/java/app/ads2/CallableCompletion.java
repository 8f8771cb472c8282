package app.ads2;

import tasks.OnCompleteListener;
import tasks.Task;

import java.util.concurrent.Callable;

public final class CallableCompletion implements OnCompleteListener<Void, Object> {
    public final Callable callable;

    public CallableCompletion(Callable callable) {
        this.callable = callable;
    }

    /**
     * Runs the callable whatever the task's outcome, since the task is never inspected, and
     * returns its value. Anything it throws propagates unwrapped.
     */
    @Override
    public final Object onComplete(Task<Void> task) {
        try {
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
