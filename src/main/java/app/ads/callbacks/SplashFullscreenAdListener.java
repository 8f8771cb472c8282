package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import adlisteners.FullscreenCallback;

/**
 * Only error and close end the wait; load, show, click and impression leave isConfigChecked
 * unchanged, so a shown ad blocks until it is closed.
 */
public final class SplashFullscreenAdListener implements FullscreenCallback {

    public final SplashFragment fragment;

    public SplashFullscreenAdListener(SplashFragment fragment) {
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
        fragment.isConfigChecked = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.isConfigChecked = true;
    }

}
