package com.google.android.datatransport.runtime.firebase.transport;

/** Why events were dropped, as counted in the client metrics. */
public final class LogEventDropped {
    public enum Reason {
        INVALID_PAYLOD
    }

    private LogEventDropped() {
    }
}
