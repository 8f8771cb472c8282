/*
 * Scheduler work that marks a batch of events as failed in the owner's event store and then stores
 * the job's next call time as clock time plus delayMs.
 */
package app.runtime;

import scheduler.Scheduler;

import store.EventStore;

import transport.TransportJob;

public final class PersistAndScheduleTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final Iterable events;
    public final TransportJob job;
    public final long delayMs;

    @Override
    public final Object perform() {
        final EventStore eventStore = this.owner.eventStore;
        eventStore.recordFailure(this.events);
        // With a clock reading of 5000 and delayMs 60000, the next call is stored as 65000.
        eventStore.recordNextCallTime(this.delayMs + this.owner.clock.getTime(), this.job);
        return null;
    }

    public PersistAndScheduleTask(final TransportRuntime owner, final Iterable events, final TransportJob job, final long delayMs) {
        this.owner = owner;
        this.events = events;
        this.job = job;
        this.delayMs = delayMs;
    }
}
