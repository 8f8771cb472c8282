package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs crash-reporting work one item at a time, in the order it was submitted, off the caller's
 * thread.
 */
public final class EventQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-event-queue");
        thread.setDaemon(true);
        return thread;
    });

    public final Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }
}
