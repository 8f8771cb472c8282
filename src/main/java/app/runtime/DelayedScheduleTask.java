package app.runtime;

import clock.Clock;

import scheduler.Scheduler;

import store.EventStore;

import transport.TransportJob;

public final class DelayedScheduleTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final TransportJob callback;
    public final long delayMs;

    @Override
    public final Object perform() {
        final TransportRuntime transportRuntime = this.owner;
        final TransportJob transportJob = this.callback;
        final long delayMS = this.delayMs;
        EventStore eventStore = transportRuntime.eventStore;
        Clock clock = transportRuntime.clock;
        long time = clock.getTime();
        EventStore eventStore2 = eventStore;
        eventStore2.recordNextCallTime(delayMS + time, transportJob);
        return null;
    }

    public DelayedScheduleTask(final TransportRuntime owner, final TransportJob callback, final long delayMs) {
        this.owner = owner;
        this.callback = callback;
        this.delayMs = delayMs;
    }
}
