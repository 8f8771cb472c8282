/*
 * Runs a job's upload in a loop. Each pass loads a batch through the scheduler, encodes every
 * event and sends the encodable ones to the backend. The loop ends when a batch comes back empty,
 * when the send fails (the job is then rescheduled with a higher attempt), or when the backend
 * asks for a wait. All store work goes through scheduler.run, while encoding and sending run on
 * the calling thread.
 */
package app.runtime;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import clock.Clock;
import encoder.EventEncoder;
import scheduler.Scheduler;
import store.ClientMetricsStore;
import store.EventStore;
import store.PersistedEvent;
import transport.DefaultTransportJob;
import transport.RecordingBackend;
import transport.TransportBackend;
import transport.TransportJob;

/**
 * Uploads the stored events of a job in batches: events that cannot be encoded are dropped and
 * counted, a batch the backend takes leaves the store, and a failed one is kept and the job
 * rescheduled with a back-off.
 */
public final class TransportRuntime {
    /**
     * Base back-off. JobInfoScheduler shifts it by attempt minus 2, and the failure path in upload
     * shifts it by attempt; both cap the shift at 5.
     */
    public static final long RETRY_BACKOFF_MS = 30_000L;

    public final Context context;
    public final EventEncoder encoder;
    public final EventStore eventStore;
    public final JobInfoScheduler jobScheduler;
    public final Executor executor;
    public final Scheduler scheduler;
    public final Clock clock;
    public final Clock uptimeClock;
    public final ClientMetricsStore clientMetrics;
    /**
     * Volatile so a backend set on another thread is seen by the next upload; it starts as a
     * RecordingBackend.
     */
    public volatile TransportBackend backend = new RecordingBackend();

    public TransportRuntime(Context context, EventEncoder encoder, EventStore eventStore, JobInfoScheduler jobScheduler, Executor executor, Scheduler scheduler, Clock clock, Clock uptimeClock, ClientMetricsStore clientMetrics) {
        this.context = context;
        this.encoder = encoder;
        this.eventStore = eventStore;
        this.jobScheduler = jobScheduler;
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.clientMetrics = clientMetrics;
    }

    /** Runs the job's upload on the executor; onComplete runs when it is over, whatever happened. */
    public final void scheduleUpload(DefaultTransportJob job, int attempt, Runnable onComplete) {
        // The upload itself runs on the executor thread, not the caller's.
        executor.execute(new UploadRunnable(this, job, attempt, onComplete));
    }

    @SuppressWarnings("unchecked")
    public final void upload(TransportJob job, int attempt) {
        // scheduler.run returns Object, hence the unchecked cast to the batch list.
        List<PersistedEvent> batch = (List<PersistedEvent>) scheduler.run(() -> eventStore.loadBatch(job));
        while (!batch.isEmpty()) {
            List<PersistedEvent> valid = new ArrayList<>();
            List<PersistedEvent> invalid = new ArrayList<>();
            List<byte[]> payloads = new ArrayList<>();
            HashMap<String, Integer> droppedCounts = new HashMap<>();
            for (PersistedEvent event : batch) {
                // A null result marks an event the encoder cannot encode; it is kept apart from
                // the sendable ones and never sent.
                byte[] bytes = encoder.encode(event.payload);
                if (bytes == null) {
                    invalid.add(event);
                    // Counts dropped events per log source; for example, two bad events from
                    // source A and one from B give {A=2, B=1}.
                    droppedCounts.merge(event.logSource, 1, Integer::sum);
                } else {
                    valid.add(event);
                    payloads.add(bytes);
                }
            }
            // The counts and the bad events go to their tasks before any send, so they are handled
            // even if the send below fails.
            if (!invalid.isEmpty()) {
                scheduler.run(new DroppedEventsTask(this, droppedCounts));
                scheduler.run(new PersistEventsTask(this, invalid));
            }
            long waitMs = 0L;
            if (!valid.isEmpty()) {
                try {
                    // The returned value is a wait in milliseconds; zero lets the loop load the
                    // next batch at once.
                    waitMs = backend.send(job, payloads);
                } catch (IOException e) {
                    // The delay given with the kept events is RETRY_BACKOFF_MS << min(attempt, 5),
                    // e.g. 60000 ms at attempt 1 and 960000 ms at attempt 5 or later. The return
                    // leaves the rest of the store for the rescheduled job.
                    scheduler.run(new PersistAndScheduleTask(this, valid, job, RETRY_BACKOFF_MS << Math.min(attempt, 5)));
                    jobScheduler.schedule(job, attempt + 1);
                    return;
                }
                // Runs only after a send that did not throw.
                scheduler.run(new PersistEventsTask(this, valid));
            }
            // A positive wait ends this run and hands the wait to DelayedScheduleTask instead of
            // loading another batch.
            if (waitMs > 0L) {
                scheduler.run(new DelayedScheduleTask(this, job, waitMs));
                return;
            }
            // The loop ends only when loadBatch returns an empty list.
            batch = (List<PersistedEvent>) scheduler.run(() -> eventStore.loadBatch(job));
        }
    }
}
