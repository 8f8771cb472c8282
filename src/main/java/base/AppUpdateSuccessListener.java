/*
 * Checks the update info against the immediate update type and either hands the update flow to the
 * activity's result launcher or falls back to opening the first screen. Both the not-available
 * branch and a failure to start the flow lead to the same openInitialScreen call.
 */
package base;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity;

/**
 * The splash's update check: an available immediate update starts the update flow (its result
 * comes back through the splash's result launcher); otherwise the splash opens its first screen.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager appUpdateManager;
    public final SplashActivity activity;

    public AppUpdateSuccessListener(AppUpdateManager appUpdateManager, SplashActivity activity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Only the immediate update type is checked and offered; the options object serves both
        // the check and the flow start.
        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
        // Both conditions must hold: an update exists, and Play allows it as immediate for this
        // install.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(options)) {
            try {
                // The starter lambda does not start the intent itself. It wraps it in an
                // IntentSenderRequest for the activity's launcher, passing flagsValues before
                // flagsMask as Builder.setFlags takes them. The request code 36 goes to the
                // starter, which ignores it.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                        (intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle) ->
                                activity.resultLauncher.launch(new IntentSenderRequest.Builder(intent)
                                        .setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()),
                        options, 36);
            } catch (IntentSender.SendIntentException e) {
                // If the flow cannot be started, the splash goes on to its first screen instead of
                // waiting.
                activity.openInitialScreen();
            }
        } else {
            activity.openInitialScreen();
        }
    }
}
