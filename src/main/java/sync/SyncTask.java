package sync;

import app.runtime.ServiceHost;
import scheduler.Scheduler;
import transport.TransportJob;

/** Schedules an upload, first attempt, for every job that has events waiting in the store. */
public final class SyncTask implements Scheduler.Work {
    public final ServiceHost host;

    public SyncTask(ServiceHost host) {
        this.host = host;
    }

    @Override
    public final Object perform() {
        for (TransportJob job : host.eventStore.loadActiveJobs()) {
            host.jobScheduler.schedule(job, 1);
        }
        return null;
    }
}
