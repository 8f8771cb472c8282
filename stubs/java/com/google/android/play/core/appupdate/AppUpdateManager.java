/*
 * Stand-in for Play Core's AppUpdateManager (the Play Store's in-app update service cannot be reached here):
 * it answers, through the Task API, that no update is available, and so starts no update flow.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    AppUpdateManager(Context context) {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Starts the flow only for an update of the asked type; returns whether it started. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter, AppUpdateOptions options, int requestCode)
            throws IntentSender.SendIntentException {
        return info.isUpdateTypeAllowed(options);
    }
}
