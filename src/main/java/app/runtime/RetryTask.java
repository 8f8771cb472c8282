/*
 * Scheduler work that asks the owner's job scheduler to schedule the job again with the attempt
 * count raised by one, so attempt 2 schedules attempt 3.
 */
package app.runtime;

import scheduler.Scheduler;

import transport.TransportJob;

public final class RetryTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final TransportJob job;
    public final int attempt;

    public RetryTask(final TransportRuntime owner, final TransportJob job, final int attempt) {
        this.owner = owner;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object perform() {
        this.owner.jobScheduler.schedule(this.job, this.attempt + 1);
        return null;
    }
}
