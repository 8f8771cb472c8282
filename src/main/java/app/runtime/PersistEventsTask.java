/*
 * Scheduler work that records a batch of events as sent successfully in the owner's event store
 * and returns null.
 */
package app.runtime;

import scheduler.Scheduler;

public final class PersistEventsTask implements Scheduler.Work {
    public final Iterable events;
    public final TransportRuntime owner;

    public PersistEventsTask(final TransportRuntime owner, final Iterable events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public final Object perform() {
        this.owner.eventStore.recordSuccess(this.events);
        return null;
    }
}
