package com.weather.radar.liveforecast.livewidget.adsconfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;
import com.weather.radar.liveforecast.livewidget.ui.activity.MainActivity;

import base.BaseActivity;
import config.AdSettings;

/**
 * The app-open ad: keeps one loaded ad and shows it when the app comes back to the foreground on the
 * main screen (never over the splash), as long as remote config has it active and the app is not purchased.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;

    public final Application application;
    public final DIComponent diComponent = new DIComponent();
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public Activity currentActivity = null;
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    private boolean adsAllowed() {
        return AdSettings.isOpenAppAdActive && !diComponent.getRepository().isAppPurchased()
                && BaseActivity.isConnected(application);
    }

    /** Loads the next ad unless one is loaded or loading, or ads are not allowed. */
    public void fetchAd() {
        if (appOpenAd != null || isLoadingAd || !adsAllowed()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_ids), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        isLoadingAd = false;
                        Log.e("AdsInformation", "App open ad failed to load: " + error.getMessage());
                    }
                });
    }

    /** Shows the loaded ad over the current activity, else loads one for next time. */
    public void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null || currentActivity == null || !adsAllowed()) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        // Only the main screen counts: started after the splash (which has read remote config), it
        // loads the ad; started with no other activity, the app came back to the foreground on it.
        if (activity instanceof MainActivity) {
            if (startedActivities == 0) {
                showAdIfAvailable();
            } else {
                fetchAd();
            }
        }
        startedActivities++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
