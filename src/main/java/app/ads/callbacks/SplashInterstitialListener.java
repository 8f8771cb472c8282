/*
 * The InterstitialCallback passed to AdmobInterstitialLoader.loadInterstitial for the AdMob splash
 * interstitial. A failure or close sets interstitialDone, one of the two flags SplashTimerRunnable
 * waits on before showing the start button.
 */
package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import adlisteners.InterstitialCallback;

public final class SplashInterstitialListener implements InterstitialCallback {

    public final SplashSettingFragment fragment;

    public SplashInterstitialListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailed(String errorMessage) {
        fragment.interstitialDone = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.interstitialDone = true;
    }
}
