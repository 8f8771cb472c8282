/*
 * Builds a TransportRuntime from injected providers. The constructor stores seven providers
 * supplied by the caller and fixes both clocks to the shared wall-clock and monotonic-clock
 * holders, so callers cannot swap in other clocks. Each call to get asks every provider for its
 * current value and passes the results to a new TransportRuntime. Whether those values are shared
 * or fresh depends on each provider.
 */
package app.runtime;

import android.content.Context;

import clock.Clock;
import clock.MonotonicClock;
import clock.WallClock;

import component.ComponentFactory;

import encoder.EventEncoder;

import inject.Provider;

import java.util.concurrent.Executor;

import scheduler.Scheduler;

import scheduling.JobInfoSchedulerProvider;

import store.ClientMetricsStore;
import store.EventStore;

public final class BackendFactory implements ComponentFactory {
    public final Provider<Context> contextProvider;
    public final Provider<EventEncoder> encoderProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<JobInfoScheduler> jobSchedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Clock> wallClockProvider;
    public final Provider<Clock> monotonicClockProvider;
    public final Provider<ClientMetricsStore> metricsProvider;

    /**
     * The parameter order differs from the field order, and no clock parameter exists; the clocks
     * are set below.
     */
    public BackendFactory(final Provider contextProvider, final Provider encoderProvider, final Provider eventStoreProvider, final JobInfoSchedulerProvider jobSchedulerProvider, final Provider executorProvider, final Provider schedulerProvider, final Provider metricsProvider) {
        this.contextProvider = contextProvider;
        this.encoderProvider = encoderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        // Both clocks come from static holders, so every factory uses the same clock providers.
        this.wallClockProvider = WallClock.WallClockHolder.INSTANCE;
        this.monotonicClockProvider = MonotonicClock.MonotonicClockHolder.INSTANCE;
        this.metricsProvider = metricsProvider;
    }

    /**
     * Each provider is queried once per call, so every get returns a distinct TransportRuntime
     * instance.
     */
    @Override
    public final Object get() {
        final Context context = this.contextProvider.get();
        final EventEncoder encoder = this.encoderProvider.get();
        final EventStore eventStore = this.eventStoreProvider.get();
        final JobInfoScheduler jobScheduler = this.jobSchedulerProvider.get();
        final Executor executor = this.executorProvider.get();
        final Scheduler scheduler = this.schedulerProvider.get();
        final Clock wallClock = this.wallClockProvider.get();
        final Clock monotonicClock = this.monotonicClockProvider.get();
        final ClientMetricsStore metrics = this.metricsProvider.get();
        // The wall clock is passed before the monotonic clock, and swapping them would give the
        // runtime the wrong time source for each role.
        return new TransportRuntime(context, encoder, eventStore, jobScheduler, executor, scheduler, wallClock, monotonicClock, metrics);
    }
}
