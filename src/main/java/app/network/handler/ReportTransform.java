package app.network.handler;

import app.transport.PayloadTransform;

/** The transform the report transport applies to each report: the report's JSON bytes. */
public final class ReportTransform {
    public static volatile PayloadTransform instance = new JsonBytesHandler();

    private ReportTransform() {
    }
}
