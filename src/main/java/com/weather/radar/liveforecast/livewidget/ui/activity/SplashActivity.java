/*
 * Hosts the splash flow. On creation it binds the layout and asks the Play app-update service for
 * update info, and the result goes to separate success and failure listeners on the main thread.
 * The screens of the flow are fragments swapped into one container by tag, and a stored first-run
 * flag picks the first one. Leaving goes to MainActivity and then shows whichever interstitial the
 * ad settings prefer. The static ad references are dropped when the activity is destroyed.
 */
package com.weather.radar.liveforecast.livewidget.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import kotlin.Unit;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialListener;


import base.AppUpdateFailureListener;
import base.AppUpdateSuccessListener;
import base.BaseActivity;

import com.facebook.ads.InterstitialAd;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashPermissionFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import config.AdSettings;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import app.ads.callbacks.SplashLoadingFragment;

import app.runtime.ErrorLogger;

import results.SplashResultCallback;

import app.analytics.CrashReporter;

/**
 * Splash screen activity for initializing the app.
 */
public final class SplashActivity extends BaseActivity {

    /**
     * Launcher for an IntentSender request whose result goes to SplashResultCallback; it is
     * public, so code outside this class can reach it.
     */
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;

    public SplashActivity() {
        // Registered in the constructor because activity result launchers must be registered
        // before the activity reaches the STARTED state; registering later throws.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new SplashResultCallback(this));
    }

    /**
     * Open next fragment.
     *
     * @param fragmentSelectionTag -> Unique tag to open according fragment.
     */
    public final void showFragment(String fragmentSelectionTag) {

        try {

            // Each known tag replaces whatever fragment is in fragment_container with a new
            // instance, without adding to the back stack. An unknown tag, or one with different
            // letter case, does nothing, and a null tag throws inside the switch and lands in the
            // catch below.
            switch (fragmentSelectionTag) {
                case "splash_screen": {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new SplashFragment(), null).commit();
                    break;
                }
                case "setting_screen": {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new SplashSettingFragment(), null).commit();
                    break;
                }
                case "permission_screen": {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new SplashPermissionFragment(), null).commit();
                    break;
                }
                case "loading_screen": {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new SplashLoadingFragment(), null).commit();
                    break;
                }
                default:
                    break;
            }

        } catch (Exception e) {

            // Failures are logged and reported, not rethrown, so a failed transaction leaves the
            // current screen in place; if reporting itself fails, ErrorLogger records that
            // instead.
            try {
                CrashReporter.getInstance().log("FragmentSelectionTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception reportFailure) {
                ErrorLogger.logError(reportFailure, "firebase_tag");

            }
        }
    }

    /**
     * Re-direct according to the preferences selected.
     */
    public final void openInitialScreen() {
        // The flag defaults to true, so when the key has never been written the settings screen is
        // shown; only a stored false leads to the plain splash screen.
        boolean isFirstTime = diComponent.getRepository().getPreferences().getBoolean("is_first_time_weather", true);
        if (isFirstTime) {
            showFragment("setting_screen");
        } else {
            showFragment("splash_screen");
        }
    }

    /**
     * Move to the main screen and show the configured interstitial ad.
     */
    public final void openMainActivity() {

        try {
            // Navigation is issued before any ad step, so an ad that is missing or fails never
            // blocks the move to MainActivity; exceptions from the ad step are caught below.
            startActivity(new Intent(this, MainActivity.class));
            finish();

            // A value of 2 shows the Facebook interstitial only if one has been loaded, and 1
            // hands showing to AdmobInterstitialLoader with a callback that does nothing; any
            // other value shows no ad.
            switch (AdSettings.prioritySplashInterstitial) {
                case 2:

                    InterstitialAd fbInter = FacebookInterstitialListener.interstitialAd;
                    if (fbInter != null && fbInter.isAdLoaded()) {
                        fbInter.show();
                    }
                    break;

                case 1:
                    AdmobInterstitialLoader.showInterstitial(this, () -> Unit.INSTANCE);
                    break;

                default:
                    break;

            }


        } catch (Exception e) {

            try {
                CrashReporter.getInstance().log("WeatherSplashTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception reportFailure) {
                ErrorLogger.logError(reportFailure, "firebase_tag");

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binds the first child of the content frame, which is the root that setContentView
        // inflated from activity_splash; the binding object is not kept.
        DataBindingUtil.bind(
                ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));

        try {
            // The update check is asynchronous. Its outcome reaches AppUpdateSuccessListener,
            // which also receives the manager, or AppUpdateFailureListener. Errors while setting
            // it up are only printed, so the activity carries on without the check.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
            // Task that delivers the app update info.
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            final Executor executor = TaskExecutors.MAIN_THREAD;
            // Success and failure are both delivered on the same executor.
            appUpdateInfoTask.addOnSuccessListener(executor, new AppUpdateSuccessListener(appUpdateManager, this));
            appUpdateInfoTask.addOnFailureListener(executor, new AppUpdateFailureListener(this));


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both static ad fields are nulled here, so any later reader sees no ad object from this
        // screen.
        FacebookInterstitialListener.interstitialAd = null;
        AdmobInterstitialLoader.interstitialAd = null;


    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored on the splash screen.
    }

}
