/*
 * Runs one upload attempt for a transport job. It first has the scheduler run event-store cleanup,
 * then checks the active network. When the network is connected it uploads; otherwise it queues a
 * RetryTask that reschedules with the next attempt number. A SynchronizationException also
 * reschedules with attempt plus one. The completion callback runs on every path.
 */
package app.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import transport.DefaultTransportJob;
import transport.TransportJob;

public final class UploadRunnable implements Runnable {
    public final TransportRuntime owner;
    public final TransportJob job;
    public final int attempt;
    public final Runnable onComplete;

    @Override
    public final void run() {
        final TransportRuntime transportRuntime = this.owner;
        final TransportJob transportJob = this.job;
        final int attempt = this.attempt;
        final Runnable onComplete = this.onComplete;
        try {
            // Cleanup runs before the connectivity check, so it happens even when the device is
            // offline.
            transportRuntime.scheduler.run(transportRuntime.eventStore::cleanUp);
            final ConnectivityManager connectivityManager = (ConnectivityManager) transportRuntime.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connectivityCheck: {
                // A null network info and a disconnected network both fall through to the retry
                // below.
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        transportRuntime.upload(transportJob, attempt);
                        break connectivityCheck;
                    }
                }
                // Offline: reschedule the job for a later attempt
                transportRuntime.scheduler.run(new RetryTask(transportRuntime, transportJob, attempt));
            }
        }
        catch (final SynchronizationException ex) {
            // Reschedules directly instead of through the scheduler; for example, attempt 1
            // becomes attempt 2.
            transportRuntime.jobScheduler.schedule(transportJob, attempt + 1);
        }
        finally {
            // Runs whether the upload succeeded, was deferred or threw, so the caller's completion
            // hook always fires.
            onComplete.run();
        }
    }

    public UploadRunnable(final TransportRuntime owner, final DefaultTransportJob job, final int attempt, final Runnable onComplete) {
        this.owner = owner;
        this.job = job;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }
}
