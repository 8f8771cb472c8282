package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import app.runtime.JobInfoScheduler;
import app.runtime.TransportRuntime;
import transport.DefaultTransportJob;

/**
 * The system runs this for a scheduled upload: it hands the job to the runtime the program set in
 * runtime, and finishes the system job when the upload is over.
 */
public class JobInfoSchedulerService extends JobService {
    public static volatile TransportRuntime runtime;

    @Override
    public boolean onStartJob(JobParameters params) {
        TransportRuntime transportRuntime = runtime;
        if (transportRuntime == null) {
            return false;
        }
        PersistableBundle extras = params.getExtras();
        DefaultTransportJob job = new DefaultTransportJob(extras.getString(JobInfoScheduler.EXTRA_BACKEND), extras.getInt(JobInfoScheduler.EXTRA_PRIORITY));
        transportRuntime.scheduleUpload(job, extras.getInt(JobInfoScheduler.EXTRA_ATTEMPT), () -> jobFinished(params, false));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
