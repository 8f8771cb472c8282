/*
 * Stand-in for Play Core's AppUpdateInfo (the Play Store's in-app update service cannot be reached here):
 * whether an update is available for the app, and of which types.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** One of {@link UpdateAvailability}'s values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** An update of any type can start only when one is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
