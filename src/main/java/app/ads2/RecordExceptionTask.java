/*
 * Defers one non-fatal report write until call(), which returns the file the report manager wrote.
 */
package app.ads2;

import com.google.firebase.crashlytics.internal.common.ReportManager;

import java.io.File;
import java.util.concurrent.Callable;

/** Writes a non-fatal report for a caught exception, naming the thread it was caught on. */
public final class RecordExceptionTask implements Callable<File> {
    public final ReportManager reportManager;
    public final long timestamp;
    public final Throwable throwable;
    /**
     * Captured when the task is made, because call() may run on another thread than the one that
     * caught the exception.
     */
    public final Thread thread;

    public RecordExceptionTask(ReportManager reportManager, long timestamp, Throwable throwable, Thread thread) {
        this.reportManager = reportManager;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final File call() throws Exception {
        return reportManager.writeNonFatal(timestamp, throwable, thread);
    }
}
