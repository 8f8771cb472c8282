package app.ads.callbacks;

import android.content.IntentSender;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;
import launch.FragmentUpdateStarter;
import updatetasks.AppUpdateInfoListener;

/**
 * Starts an immediate in-app update when one is available; every other outcome lets the splash
 * continue through onUpdateCheckFinished.
 */
public final class AppUpdateSuccessListener implements AppUpdateInfoListener {

    public final AppUpdateManager appUpdateManager;
    public final SplashFragment fragment;

    public AppUpdateSuccessListener(AppUpdateManager appUpdateManager, SplashFragment fragment) {
        this.appUpdateManager = appUpdateManager;
        this.fragment = fragment;
    }

    @Override
    public final void onAppUpdateInfo(Object result) {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        SplashFragment fragment = this.fragment;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Only availability value 2 with a non-null immediate update intent starts the flow.
        if (appUpdateInfo.updateAvailability == 2 && appUpdateInfo.getUpdateIntent(AppUpdateOptions.immediate()) != null) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, new FragmentUpdateStarter(fragment), 36);
            } catch (IntentSender.SendIntentException e) {
                fragment.onUpdateCheckFinished();
            }
        } else {
            fragment.onUpdateCheckFinished();
        }
    }
}
