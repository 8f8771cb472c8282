package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import adlisteners.NativeCallback;

/**
 * A native ad counts as done once it fails or closes; loading alone does not set isSplashReady.
 */
public final class SplashNativeAdListener implements NativeCallback {

    public final SplashFragment fragment;

    public SplashNativeAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {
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
