package app.ads.callbacks;

import android.content.IntentSender;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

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
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        SplashFragment fragment = this.fragment;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Only availability value 2 with a non-null immediate update intent starts the flow.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, new LocationSplashCallback(fragment), AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 36);
            } catch (IntentSender.SendIntentException e) {
                fragment.initSplash();
            }
        } else {
            fragment.initSplash();
        }
    }
}
