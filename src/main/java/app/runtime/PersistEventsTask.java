package app.runtime;

import scheduler.Scheduler;

import store.EventStore;

public final class PersistEventsTask implements Scheduler.Work {
    public final Iterable events;
    public final TransportRuntime owner;

    public PersistEventsTask(final TransportRuntime owner, final Iterable events) {
        this.owner = owner;
        this.events = events;
    }

    @Override
    public final Object perform() {
        final TransportRuntime owner = this.owner;
        final EventStore eventStore = owner.eventStore;
        final Iterable events = this.events;
        eventStore.recordSuccess(events);
        return null;
    }
}
