/*
 * The FullscreenCallback given to the Facebook splash interstitial load in
 * RemoteConfigFetchListener. Only an error or a close sets interstitialDone, which
 * SplashTimerRunnable polls. A shown ad therefore holds back the start button until it is closed
 * or the tick limit is reached.
 */
package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import adlisteners.FullscreenCallback;

public final class SplashFullscreenListener implements FullscreenCallback {

    public final SplashSettingFragment fragment;

    public SplashFullscreenListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdError() {
        fragment.interstitialDone = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.interstitialDone = true;
    }
}
