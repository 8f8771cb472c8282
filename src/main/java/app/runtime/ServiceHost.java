package app.runtime;

import scheduler.Scheduler;
import store.EventStore;

/** What the start-up sync needs: the event store, the job scheduler and the store's scheduler. */
public final class ServiceHost {
    public final EventStore eventStore;
    public final JobInfoScheduler jobScheduler;
    public final Scheduler scheduler;

    public ServiceHost(EventStore eventStore, JobInfoScheduler jobScheduler, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.jobScheduler = jobScheduler;
        this.scheduler = scheduler;
    }
}
