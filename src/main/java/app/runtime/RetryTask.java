package app.runtime;

import scheduler.Scheduler;

import transport.TransportJob;

public final class RetryTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final TransportJob callback;
    public final int attempt;

    public RetryTask(final TransportRuntime owner, final TransportJob callback, final int attempt) {
        this.owner = owner;
        this.callback = callback;
        this.attempt = attempt;
    }

    @Override
    public final Object perform() {
        final TransportRuntime transportRuntime = this.owner;
        final TransportJob transportJob = this.callback;
        final int attempt = this.attempt;
        final JobInfoScheduler jobScheduler = transportRuntime.jobScheduler;
        final int nextAttempt = attempt + 1;
        jobScheduler.schedule(transportJob, nextAttempt);
        return null;
    }
}
