/*
 * Stand-in for Play Core's AppUpdateManagerFactory (the Play Store's in-app update service cannot be reached
 * here): makes the update manager for an app.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
