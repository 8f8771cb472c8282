package app.ads2;

import app.network.handler.FragmentResponseHandler;
import app.network.handler.ReportTransform;
import app.queue.QueuedReport;
import app.report.Report;
import app.transport.ReportSender;
import app.transport.ScheduleCallback;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.ReportManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the stored reports: each report file is read into a QueuedReport and enqueued to the
 * transport; the report's file is deleted once the transport has it (FragmentCallbacks.then).
 */
public final class ReportingCoordinator {
    public final ReportManager reportManager;
    public final ReportSender sender;

    public ReportingCoordinator(ReportManager reportManager, ReportSender sender) {
        this.reportManager = reportManager;
        this.sender = sender;
    }

    public final List<QueuedReport> loadReports() {
        List<QueuedReport> reports = new ArrayList<>();
        for (File file : reportManager.listReports()) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                String id = file.getName().replace(".txt", "");
                reports.add(new QueuedReport(new Report(id, file.lastModified(), text), id, file));
            } catch (IOException e) {
                android.util.Log.w("FirebaseCrashlytics", "Could not read report file: " + file.getPath(), e);
            }
        }
        return reports;
    }

    /** Encodes the report with the transport's transform and sends it; callback hears the outcome. */
    public final void enqueue(QueuedReport report, ScheduleCallback callback) {
        sender.send((byte[]) ReportTransform.instance.apply(report.getReport()), callback);
    }

    public final void sendReports() {
        for (QueuedReport report : loadReports()) {
            TaskCompletionSource<QueuedReport> source = new TaskCompletionSource<>();
            enqueue(report, new FragmentResponseHandler(source, report));
            source.getTask().continueWith(Runnable::run, new FragmentCallbacks(this));
        }
    }
}
