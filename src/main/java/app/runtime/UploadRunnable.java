package app.runtime;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import scheduler.Scheduler;

import store.EventStore;

import transport.DefaultTransportJob;
import transport.TransportJob;

public final class UploadRunnable implements Runnable {
    public final TransportRuntime owner;
    public final TransportJob callback;
    public final int attempt;
    public final Runnable onComplete;

    @Override
    public final void run() {
        final TransportRuntime transportRuntime = this.owner;
        final TransportJob transportJob = this.callback;
        final int attempt = this.attempt;
        final Runnable runnable = this.onComplete;
        try {
            final Scheduler scheduler = transportRuntime.scheduler;
            final EventStore eventStore = transportRuntime.eventStore;
            scheduler.run(eventStore::cleanUp);
            final ConnectivityManager connectivityManager = (ConnectivityManager) transportRuntime.context.getSystemService("connectivity");
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            connectivityCheck: {
                if (activeNetworkInfo != null) {
                    final boolean connected = activeNetworkInfo.isConnected();
                    if (connected) {
                        transportRuntime.upload(transportJob, attempt);
                        break connectivityCheck;
                    }
                }
                // Offline: reschedule the job for a later attempt
                final Scheduler scheduler2 = transportRuntime.scheduler;
                final RetryTask retryTask = new RetryTask(transportRuntime, transportJob, attempt);
                scheduler2.run(retryTask);
            }
        }
        catch (final SynchronizationException ex) {
            transportRuntime.jobScheduler.schedule(transportJob, attempt + 1);
        }
        finally {
            runnable.run();
        }
    }

    public UploadRunnable(final TransportRuntime owner, final DefaultTransportJob callback, final int attempt, final Runnable onComplete) {
        this.owner = owner;
        this.callback = callback;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }
}
