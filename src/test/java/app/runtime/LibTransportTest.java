/*
 * Robolectric tests of the transport runtime that BackendFactory builds. UploadRunnable reads the
 * job's events from EventStore, encodes them, and sends them to the backend. It counts dropped
 * events in ClientMetricsStore and reschedules through JobScheduler with the attempt number raised
 * by one when offline, when the scheduler is held elsewhere, or when the send fails. The clock
 * reads an AtomicLong the tests can advance. The executor runs inline, so each upload finishes
 * inside run().
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clock.Clock;
import encoder.EventEncoder;
import scheduler.Scheduler;
import scheduling.JobInfoSchedulerProvider;
import store.ClientMetricsStore;
import store.EventStore;
import transport.DefaultTransportJob;
import transport.RecordingBackend;

@RunWith(RobolectricTestRunner.class)
public class LibTransportTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The fake clock starts at 1,000,000 ms. The age test moves it forward.
     */
    final AtomicLong now = new AtomicLong(1_000_000L);
    final Clock clock = now::get;
    final EventStore store = new EventStore(clock);
    final ClientMetricsStore metrics = new ClientMetricsStore();
    /**
     * The scheduler the upload runs under. One test holds it from another thread to force
     * contention.
     */
    final Scheduler scheduler = new Scheduler(200);
    final DefaultTransportJob job = new DefaultTransportJob("cct", 1);
    /**
     * A null payload encodes to null, which the upload counts as invalid.
     */
    final EventEncoder encoder = payload -> payload == null ? null : payload.toString().getBytes(StandardCharsets.UTF_8);
    TransportRuntime runtime;
    boolean completed;

    @Before
    public void setUp() {
        // Each dependency is supplied through a lambda. The inline executor makes the upload
        // synchronous.
        BackendFactory factory = new BackendFactory(() -> context, () -> encoder, () -> store,
                new JobInfoSchedulerProvider(() -> context, () -> store, () -> clock), () -> (Executor) Runnable::run, () -> scheduler, () -> metrics);
        runtime = (TransportRuntime) factory.get();
    }

    void upload(int attempt) {
        completed = false;
        // The completion has to run on every path, including the reschedule paths, and the flag
        // checks that it did.
        new UploadRunnable(runtime, job, attempt, () -> completed = true).run();
        assertTrue("the completion always runs", completed);
    }

    int scheduledAttempt() {
        // Exactly one job must be pending, and its extras carry the attempt number for the next
        // run.
        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        return jobs.get(0).getExtras().getInt(JobInfoScheduler.EXTRA_ATTEMPT);
    }

    @Test
    public void uploadsStoredEventsAndDropsInvalidOnes() {
        store.persist(job, "crash", "a");
        // The null payload is dropped and counted once under INVALID_PAYLOD. "a" and "b" are sent
        // in order and the store is left empty.
        store.persist(job, "crash", null);
        store.persist(job, "crash", "b");
        upload(1);
        List<String> sent = new ArrayList<>();
        // The cast relies on the factory-built runtime using a RecordingBackend.
        for (byte[] bytes : ((RecordingBackend) runtime.backend).sent) {
            sent.add(new String(bytes, StandardCharsets.UTF_8));
        }
        assertEquals(List.of("a", "b"), sent);
        assertTrue(store.loadBatch(job).isEmpty());
        assertEquals(Long.valueOf(1), metrics.loadMetrics().get("crash").get(LogEventDropped.Reason.INVALID_PAYLOD));
    }

    @Test
    public void reschedulesWhenOffline() {
        // With no active network, nothing is sent, the event stays in the store, and attempt 1
        // becomes attempt 2.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        store.persist(job, "crash", "a");
        upload(1);
        assertEquals(2, scheduledAttempt());
        assertEquals(1, store.loadBatch(job).size());
    }

    @Test
    public void reschedulesOnSynchronizationFailure() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The holder thread enters scheduler.run and blocks until release. The held latch makes
        // sure it is inside before upload(3) starts, so the upload cannot get in and reschedules
        // as attempt 4.
        Thread holder = new Thread(() -> scheduler.run(() -> {
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            return null;
        }));
        holder.start();
        held.await();
        upload(3);
        release.countDown();
        holder.join();
        assertEquals(4, scheduledAttempt());
    }

    @Test
    public void failedUploadKeepsEventsAndBacksOff() {
        store.persist(job, "crash", "a");
        // The backend throws, so the event is kept and attempt 2 is scheduled.
        runtime.backend = (j, payloads) -> {
            throw new IOException("server down");
        };
        long before = System.currentTimeMillis();
        upload(1);
        assertEquals(1, store.loadBatch(job).size());
        long delay = store.getNextCallTime(job) - before;
        // For attempt 1, the next call time must be at least RETRY_BACKOFF_MS << 1 (twice the
        // constant) after the wall-clock start, with up to 10 s of slack.
        assertTrue(delay >= TransportRuntime.RETRY_BACKOFF_MS << 1 && delay < (TransportRuntime.RETRY_BACKOFF_MS << 1) + 10_000);
        assertEquals(2, scheduledAttempt());
    }

    @Test
    public void cleanUpDropsEventsTooOldBeforeUploading() {
        store.persist(job, "crash", "old");
        // Moves the clock 1 ms past MAX_AGE_MS, so "old" is over the limit while "new" is fresh,
        // and only "new" is sent.
        now.addAndGet(EventStore.MAX_AGE_MS + 1);
        store.persist(job, "crash", "new");
        upload(1);
        assertEquals(1, ((RecordingBackend) runtime.backend).sent.size());
        assertEquals("new", new String(((RecordingBackend) runtime.backend).sent.get(0), StandardCharsets.UTF_8));
    }
}
