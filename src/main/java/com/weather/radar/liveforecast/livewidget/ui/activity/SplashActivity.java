package com.weather.radar.liveforecast.livewidget.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.result.d_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.h0_2;

import app.ads.AdmobInterstitialLoader;

import app.logging.l0_2;
import app.logging.o0_2;

import base.AppUpdateFailureListener;
import base.AppUpdateSuccessListener;
import base.BaseActivity;

import com.facebook.ads.InterstitialAd;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashPermissionFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import config.AdSettings;

import activity.result.contracts.e;

import app.databinding.AbstractFragmentBase;

import j8.j_2;
import j8.k_2;

import app.ads.callbacks.SplashLoadingFragment;

import app.runtime.ErrorLogger;

import results.SplashResultCallback;

import app.analytics.CrashReporter;

/**
 * Splash screen activity for initializing the app.
 */
public final class SplashActivity extends BaseActivity {

    public d_2 resultLauncher;

    public SplashActivity() {
        // Each instance registers under its own key from an incrementing counter, e.g.
        // "activity_rq#0" and then "activity_rq#1", so two splash instances never share a key.
        resultLauncher = z.c("activity_rq#" + y.getAndIncrement(), this, new e(), new SplashResultCallback(this));
    }

    /**
     * Open next fragment.
     *
     * @param fragmentSelectionTag -> Unique tag to open according fragment.
     */
    public final void showFragment(String fragmentSelectionTag) {

        // Failures in a transaction go to crash reporting instead of propagating. If reporting
        // itself fails, the error goes to ErrorLogger.
        try {

            // A tag that matches none of the four cases falls to default and leaves the current
            // screen unchanged.
            switch (fragmentSelectionTag) {
                case "splash_screen": {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(z());
                    transaction.d(R.id.fragment_container, new SplashFragment(), null);
                    transaction.f();
                    break;
                }
                case "setting_screen": {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(z());
                    transaction.d(R.id.fragment_container, new SplashSettingFragment(), null);
                    transaction.f();
                    break;
                }
                case "permission_screen": {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(z());
                    transaction.d(R.id.fragment_container, new SplashPermissionFragment(), null);
                    transaction.f();
                    break;
                }
                case "loading_screen": {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(z());
                    transaction.d(R.id.fragment_container, new SplashLoadingFragment(), null);
                    transaction.f();
                    break;
                }
                default:
                    break;
            }

        } catch (Exception e) {

            try {
                CrashReporter.getInstance().log("FragmentSelectionTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                ErrorLogger.logError(ignored, "firebase_tag");

            }
        }
    }

    /**
     * Re-direct according to the preferences selected.
     */
    public final void openInitialScreen() {
        // A missing key counts as a first run, so a fresh install opens the settings screen before
        // the normal splash.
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
            // MainActivity is started and this activity finished before any interstitial is shown.
            // Errors from this block are reported, not rethrown.
            startActivity(new Intent(this, MainActivity.class));
            finish();

            // 2 shows the cached Facebook interstitial only if it exists and has finished loading,
            // 1 hands off to the AdMob loader, and any other value shows no ad.
            int showValue = AdSettings.prioritySplashInterstitial;
            switch (showValue) {
                case 2:

                    InterstitialAd fbInter = h0_2.w;
                    if (fbInter != null && fbInter.isAdLoaded()) {
                        fbInter.show();
                    }
                    break;

                case 1:
                    AdmobInterstitialLoader.showInterstitial(this, new l0_2());
                    break;

                default:
                    break;

            }


        } catch (Exception e) {

            try {
                CrashReporter.getInstance().log("WeatherSplashTag");
                CrashReporter.getInstance().recordException(e);
                Log.e("firebase_tag", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                ErrorLogger.logError(ignored, "firebase_tag");

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This binds to the children of the content view, so it must run after setContentView has
        // inflated activity_splash.
        ViewDataBinding binding = androidx.databinding.d_2.b(
                (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0,
                R.layout.activity_splash);
        final AbstractFragmentBase abstractFragmentBase = (AbstractFragmentBase) binding;

        // A failed update check is only printed, and the splash carries on.
        try {
            a8.b_2 appUpdateManager = o0_2.d(this);
            // Task that delivers the app update info.
            k_2 appUpdateInfoTask = appUpdateManager.a();

            final j_2 executor = j8.c_2.a;
            // Success and failure are both delivered on the same executor. c() runs only after
            // both listeners are attached.
            appUpdateInfoTask.a(executor, new AppUpdateSuccessListener(appUpdateManager, this));
            appUpdateInfoTask.b.a(new j8.e(executor, new AppUpdateFailureListener(this)));
            appUpdateInfoTask.c();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both interstitials are held in static fields. Clearing them here releases them with the
        // splash, and openMainActivity's null check then skips the Facebook ad.
        h0_2.w = null;
        AdmobInterstitialLoader.interstitialAd = null;


    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored on the splash screen.
    }

}
