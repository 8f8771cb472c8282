package app.runtime;

import scheduler.Scheduler;

import store.EventStore;

import transport.TransportJob;

public final class PersistAndScheduleTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final Iterable events;
    public final TransportJob callback;
    public final long delayMs;

    @Override
    public final Object perform() {
        final TransportRuntime transportRuntime = this.owner;
        final Iterable iterable = this.events;
        final TransportJob transportJob = this.callback;
        final long delayMS = this.delayMs;
        final EventStore eventStore = transportRuntime.eventStore;
        final Iterable iterable2 = iterable;
        eventStore.recordFailure(iterable2);
        eventStore.recordNextCallTime(delayMS + transportRuntime.clock.getTime(), transportJob);
        return null;
    }

    public PersistAndScheduleTask(final TransportRuntime owner, final Iterable events, final TransportJob callback, final long delayMs) {
        this.owner = owner;
        this.events = events;
        this.callback = callback;
        this.delayMs = delayMs;
    }
}
