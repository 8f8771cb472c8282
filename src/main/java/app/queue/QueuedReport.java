package app.queue;

import app.report.Report;

import java.io.File;

/** A stored report on its way to the transport, with the file it was read from. */
public final class QueuedReport {
    private final Report report;
    private final String id;
    private final File reportFile;

    public QueuedReport(Report report, String id, File reportFile) {
        this.report = report;
        this.id = id;
        this.reportFile = reportFile;
    }

    public final Report getReport() {
        return report;
    }

    public final String getId() {
        return id;
    }

    public final File getReportFile() {
        return reportFile;
    }
}
