package app.report;

/** A crash report as it is sent: its id, the time it was recorded and its text. */
public final class Report {
    public final String id;
    public final long timestamp;
    public final String text;

    public Report(String id, long timestamp, String text) {
        this.id = id;
        this.timestamp = timestamp;
        this.text = text;
    }
}
