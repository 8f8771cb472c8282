/*
 * Scheduler work that stores a transport job's next call time in the owner's event store, computed
 * from the owner's clock plus delayMs.
 */
package app.runtime;

import scheduler.Scheduler;

import transport.TransportJob;

public final class DelayedScheduleTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final TransportJob job;
    public final long delayMs;

    @Override
    public final Object perform() {
        // With a clock reading of 10000 and delayMs 30000, the stored time is 40000.
        this.owner.eventStore.recordNextCallTime(this.delayMs + this.owner.clock.getTime(), this.job);
        return null;
    }

    public DelayedScheduleTask(final TransportRuntime owner, final TransportJob job, final long delayMs) {
        this.owner = owner;
        this.job = job;
        this.delayMs = delayMs;
    }
}
