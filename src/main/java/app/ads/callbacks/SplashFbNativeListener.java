package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import app.callback.AdCallback;

/**
 * Sets nativeDone when the Facebook splash native fails or closes; a load alone leaves the timer
 * waiting.
 */
public final class SplashFbNativeListener implements AdCallback {

    public final SplashSettingFragment fragment;

    public SplashFbNativeListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdFailed(String errorMessage) {
        fragment.nativeDone = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.nativeDone = true;
    }
}
