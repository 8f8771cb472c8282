package app.ads2;

import com.google.firebase.crashlytics.internal.common.ReportManager;

import java.io.File;
import java.util.concurrent.Executor;

/** Holds the start time that log lines are stamped against, the report manager and the executor. */
public final class CrashlyticsController {
    public final long startTimeMillis;
    public final ReportManager reportManager;
    public final Executor executor;

    public CrashlyticsController(File directory, Executor executor) {
        this.startTimeMillis = System.currentTimeMillis();
        this.reportManager = new ReportManager(directory, new EventQueue());
        this.executor = executor;
    }
}
