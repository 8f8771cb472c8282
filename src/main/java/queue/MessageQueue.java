package queue;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Topic operations waiting to be synced with the messaging server, oldest first. One sync runs at
 * a time; it stops at the first operation the server does not take, leaving it pending.
 */
public final class MessageQueue {
    public final Queue<String> pending = new ConcurrentLinkedQueue<>();
    public boolean syncing;
    private final ScheduledExecutorService executor;
    private final Predicate<String> server;

    public MessageQueue(ScheduledExecutorService executor, Predicate<String> server) {
        this.executor = executor;
        this.server = server;
    }

    public final synchronized void startSync(long delayMs) {
        syncing = true;
        executor.schedule(this::sync, delayMs, TimeUnit.MILLISECONDS);
    }

    private void sync() {
        try {
            String operation;
            while ((operation = pending.peek()) != null && server.test(operation)) {
                pending.poll();
            }
        } finally {
            synchronized (this) {
                syncing = false;
            }
        }
    }
}
