/*
 * Stand-in for Play Core's AppUpdateType (the Play Store's in-app update service cannot be reached here):
 * the kinds of update flow.
 */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
