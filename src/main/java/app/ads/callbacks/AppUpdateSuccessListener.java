/*
 * Handles the success result of a Play Core app-update info request for SplashFragment. It either
 * hands the fragment to the Play update flow or resumes the splash by calling initSplash. Both
 * paths lead out of this listener, so the splash never stays stalled here.
 */
package app.ads.callbacks;

import android.content.IntentSender;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.runtime.LocationSplashCallback;

/**
 * Starts an immediate in-app update when one is available; every other outcome lets the splash
 * continue through initSplash.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener {

    public final AppUpdateManager appUpdateManager;
    public final SplashFragment fragment;

    public AppUpdateSuccessListener(AppUpdateManager appUpdateManager, SplashFragment fragment) {
        this.appUpdateManager = appUpdateManager;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result is cast without a check, so this listener only fits a task that yields
        // AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Only an available update that allows the immediate type starts the flow.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                // The request code 36 and the LocationSplashCallback wrapping the fragment go with
                // the update flow's result. The same immediate options are passed here as in the
                // check above.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, new LocationSplashCallback(fragment), AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 36);
            } catch (IntentSender.SendIntentException e) {
                // If the update intent cannot be sent, the failure is absorbed and the splash
                // proceeds as if no update existed.
                fragment.initSplash();
            }
        } else {
            fragment.initSplash();
        }
    }
}
