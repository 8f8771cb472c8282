/*
 * Stand-in for Play Core's AppUpdateOptions (the Play Store's in-app update service cannot be reached here):
 * the type of update flow asked for.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;

public class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** {@code appUpdateType} is {@link AppUpdateType#IMMEDIATE} or {@link AppUpdateType#FLEXIBLE}. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public int appUpdateType() {
        return appUpdateType;
    }
}
