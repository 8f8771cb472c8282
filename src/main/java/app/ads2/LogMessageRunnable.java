package app.ads2;

import com.google.firebase.crashlytics.internal.common.ReportManager;

/** Writes one log line, stamped with its time relative to the controller's start. */
public final class LogMessageRunnable implements Runnable {
    public final ReportManager reportManager;
    public final long timestamp;
    public final String message;

    public LogMessageRunnable(ReportManager reportManager, long timestamp, String message) {
        this.reportManager = reportManager;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public final void run() {
        reportManager.writeLog(timestamp, message);
    }
}
