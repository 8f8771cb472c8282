package app.network.handler;

import app.transport.PayloadTransform;

/** The transform the report transport applies to each report; set when the transport is set up. */
public final class ReportTransform {
    public static volatile PayloadTransform instance;

    private ReportTransform() {
    }
}
