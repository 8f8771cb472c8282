/*
 * Builds JobInfoScheduler instances from three injected providers: the context, the event store
 * and the clock.
 */
package scheduling;

import android.content.Context;

import app.runtime.JobInfoScheduler;
import clock.Clock;
import inject.Provider;
import store.EventStore;

public final class JobInfoSchedulerProvider implements Provider<JobInfoScheduler> {
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Clock> clockProvider;

    public JobInfoSchedulerProvider(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final JobInfoScheduler get() {
        // Every call builds a new scheduler and calls each provider once.
        return new JobInfoScheduler(contextProvider.get(), eventStoreProvider.get(), clockProvider.get());
    }
}
