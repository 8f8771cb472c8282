package scheduler;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs work on the event store one piece at a time. Work that cannot get the lock within the
 * timeout fails with a SynchronizationException.
 */
public final class Scheduler {
    public interface Work {
        Object perform();
    }

    private final ReentrantLock lock = new ReentrantLock();
    private final long timeoutMs;

    public Scheduler(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public final Object run(Work work) {
        try {
            if (!lock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
                throw new SynchronizationException("Timed out while trying to acquire the lock.");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new SynchronizationException("Interrupted while trying to acquire the lock.", e);
        }
        try {
            return work.perform();
        } finally {
            lock.unlock();
        }
    }
}
