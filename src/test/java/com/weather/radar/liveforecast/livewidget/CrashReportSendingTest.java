/*
 * Follows one crash report from end to end. A bad response is recorded as a report file, a restart
 * of the application sends it, and the scheduled upload job delivers it to a recording backend.
 * The work runs on executors, so after each step the test submits an empty task and waits for it,
 * letting queued work finish before the next check.
 */
package com.weather.radar.liveforecast.livewidget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.CrashReporter;
import response.WeatherResponseListener;
import transport.RecordingBackend;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSendingTest {
    /** A report recorded in one run is sent at the next start; the system's job uploads it and finishes. */
    @Test
    public void storedReportIsSentAtNextStartAndUploadedByTheJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A response that is not JSON makes parsing fail, and the resulting JsonSyntaxException is
        // recorded as a report.
        new WeatherResponseListener(new FragmentHourly(), null).onResponse("not json");
        CrashReporter.getInstance().controller.reportManager.eventQueue.submit(() -> { }).get();
        // The file name without .txt is the id that the uploaded payload must start with.
        File report = CrashReporter.getInstance().controller.reportManager.listReports()[0];

        // Terminating and recreating the application stands for the next start, which picks up
        // stored reports.
        app.onTerminate();
        app.onCreate();
        ((ExecutorService) CrashReporter.getInstance().controller.executor).submit(() -> { }).get();
        // The report file is removed once it has been handed on for sending.
        assertFalse(report.exists());

        JobInfo info = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // onStartJob returns true when the upload goes on after the call returns, so the job
        // finishes later on the runtime executor.
        assertTrue(service.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(), null, null, 0, false, false, false, null, null, null)));
        ((ExecutorService) JobInfoSchedulerService.runtime.executor).submit(() -> { }).get();
        assertTrue(shadowOf(service).getIsJobFinished());
        String sent = new String(((RecordingBackend) JobInfoSchedulerService.runtime.backend).sent.get(0), StandardCharsets.UTF_8);
        assertTrue(sent, sent.startsWith("{\"id\":\"" + report.getName().replace(".txt", "")) && sent.contains("JsonSyntaxException"));
    }
}
