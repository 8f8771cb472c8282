/*
 * Tests crash storage under the app's files directory. CrashReporter writes each log line, stamped
 * with milliseconds since its controller started, and writes one report per non-null exception.
 * SettingsTask deletes older reports down to the limit in ReportSettings only when sending is
 * enabled, keeping the newest ones.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ads2.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.ReportManager;
import com.google.firebase.crashlytics.internal.settings.ReportSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibCrashReportingTest {
    @Test
    public void logAndNonFatalAreKeptInAppStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CrashReporter.install(context);
        CrashReporter.getInstance().log("jsonTag");
        CrashReporter.getInstance().recordException(new IllegalStateException("bad json"));
        CrashReporter.getInstance().recordException(null);
        ReportManager manager = CrashReporter.getInstance().controller.reportManager;
        // Waits on a no-op submitted after the writes, so the file checks run once the queued
        // writes have been handled.
        manager.eventQueue.submit(() -> { }).get();

        File dir = new File(context.getFilesDir(), "crash");
        List<String> log = Files.readAllLines(new File(dir, "log.txt").toPath(), StandardCharsets.UTF_8);
        assertEquals(1, log.size());
        // A log line has the form "<ms since controller start> <message>". The stamp must be
        // between 0 and 60 s.
        long relative = Long.parseLong(log.get(0).split(" ")[0]);
        assertTrue("time is relative to the controller's start", relative >= 0 && relative < 60_000);
        assertTrue(log.get(0).endsWith(" jsonTag"));

        File[] reports = manager.listReports();
        // recordException(null) wrote nothing, so only the IllegalStateException report exists.
        assertEquals("the null exception is ignored", 1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("IllegalStateException: bad json"));
        assertTrue(report.contains("thread: " + Thread.currentThread().getName()));
    }

    @Test
    public void settingsTaskStartsBackgroundInitOnlyWhenReportsAreSent() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings-crash");
        // Runnable::run makes the controller's work synchronous, so the deletions have happened by
        // the time call() returns.
        CrashlyticsController controller = new CrashlyticsController(dir, Runnable::run);
        // Writes three reports in order, "e0", "e1" and "e2".
        for (int i = 0; i < 3; i++) {
            controller.reportManager.writeNonFatal(i, new RuntimeException("e" + i), Thread.currentThread());
        }
        // With sending off, nothing is deleted and all 3 reports remain. With sending on and a
        // limit of 1, only the last report written, "e2", is kept.
        new SettingsTask(false, controller, new ReportSettings(1)).call();
        assertEquals(3, controller.reportManager.listReports().length);
        new SettingsTask(true, controller, new ReportSettings(1)).call();
        File[] left = controller.reportManager.listReports();
        assertEquals(1, left.length);
        assertTrue("the newest report is kept", new String(Files.readAllBytes(left[0].toPath()), StandardCharsets.UTF_8).contains("e2"));
    }
}
