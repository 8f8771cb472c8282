package com.weather.radar.liveforecast.livewidget.adsconfig;

import q4.a_2;
import q4.i_2;

/**
 * isShowingAd is static, so this flag is shared by every AppOpenManager instance.
 */
public final class AppOpenAdCallback extends i_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // Marks the app-open ad as being on screen.
    @Override
    public final void j() {
        AppOpenManager.isShowingAd = true;
    }

    // Drops the shown ad, clears the showing flag and loads the next one.
    @Override
    public final void g() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    /**
     * Errors are ignored, so the showing flag and the stored ad stay as they were.
     */
    @Override
    public final void h(a_2 error) {
    }

}
