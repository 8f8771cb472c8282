package com.weather.radar.liveforecast.livewidget.adsconfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * isShowingAd is static, so this flag is shared by every AppOpenManager instance.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // Marks the app-open ad as being on screen.
    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    // Drops the shown ad, clears the showing flag and loads the next one.
    @Override
    public final void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    /**
     * Errors are ignored, so the showing flag and the stored ad stay as they were.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

}
