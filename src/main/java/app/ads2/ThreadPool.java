/*
 * One shared pool for background tasks, made once when the class loads.
 */
package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background pool the library's tasks run on. */
public final class ThreadPool {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "lib-background");
        // Daemon threads never keep the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }
}
