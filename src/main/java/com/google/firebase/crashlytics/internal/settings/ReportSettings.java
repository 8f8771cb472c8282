package com.google.firebase.crashlytics.internal.settings;

/** Crash-reporting settings: how many non-fatal reports are kept in storage. */
public final class ReportSettings {
    public final int maxStoredReports;

    public ReportSettings(int maxStoredReports) {
        this.maxStoredReports = maxStoredReports;
    }
}
