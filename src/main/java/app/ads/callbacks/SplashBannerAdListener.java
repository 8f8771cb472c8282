package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import app.callback.AdCallback;

/**
 * Banner outcomes share the isSplashReady flag with the native ad, so a banner failure or close also
 * ends that wait.
 */
public final class SplashBannerAdListener implements AdCallback {

    public final SplashFragment fragment;

    public SplashBannerAdListener(SplashFragment fragment) {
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
        fragment.isSplashReady = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.isSplashReady = true;
    }

}
