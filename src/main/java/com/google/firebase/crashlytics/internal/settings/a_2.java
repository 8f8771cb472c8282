package com.google.firebase.crashlytics.internal.settings;

/** Crash-reporting settings: how many non-fatal reports are kept in storage. */
public final class a_2 {
    public final int maxStoredReports;

    public a_2(int maxStoredReports) {
        this.maxStoredReports = maxStoredReports;
    }
}
