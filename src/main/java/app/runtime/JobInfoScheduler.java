/*
 * Turns a transport job and an attempt number into a JobInfo and schedules it with the system
 * JobScheduler. The start delay is the larger of the time left until the store's next call time
 * for the job and a back-off that doubles with each attempt. The delay never drops below zero. The
 * backend name, priority and attempt go into the extras under the EXTRA_ keys.
 */
package app.runtime;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import clock.Clock;
import store.EventStore;
import transport.TransportJob;

/**
 * Schedules a job's upload with the system JobScheduler, not before the job's next call time, and
 * with a back-off that grows with the attempt number.
 */
public final class JobInfoScheduler {
    public static final String EXTRA_BACKEND = "backendName";
    public static final String EXTRA_PRIORITY = "priority";
    public static final String EXTRA_ATTEMPT = "attemptNumber";

    public final Context context;
    public final EventStore eventStore;
    public final Clock clock;

    public JobInfoScheduler(Context context, EventStore eventStore, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
    }

    public final void schedule(TransportJob job, int attempt) {
        long untilNextCall = eventStore.getNextCallTime(job) - clock.getTime();
        // For example, attempts 0 and 1 get no back-off, attempt 2 gets 30000 ms, attempt 4 gets
        // 120000 ms, and attempt 7 or later stays at 30000 << 5 = 960000 ms.
        long backoff = attempt <= 1 ? 0L : TransportRuntime.RETRY_BACKOFF_MS << Math.min(attempt - 2, 5);
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_BACKEND, job.getBackendName());
        extras.putInt(EXTRA_PRIORITY, job.getPriority());
        extras.putInt(EXTRA_ATTEMPT, attempt);
        // The job id is job.hashCode(), so scheduling a job with the same hash replaces any
        // pending JobInfo with that id instead of adding a second one.
        JobInfo info = new JobInfo.Builder(job.hashCode(), new ComponentName(context, JobInfoSchedulerService.class))
                .setMinimumLatency(Math.max(0L, Math.max(untilNextCall, backoff)))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build();
        // Any network type is enough to start the job; the minimum latency above is clamped so a
        // past next-call time runs it as soon as allowed.
        context.getSystemService(JobScheduler.class).schedule(info);
    }
}
