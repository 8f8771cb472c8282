package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import adlisteners.InterstitialCallback;

/**
 * Failure and close both set isConfigChecked, so the splash stops waiting on the interstitial
 * either way.
 */
public final class SplashFragmentAdListener implements InterstitialCallback {

    public final SplashFragment fragment;

    public SplashFragmentAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailed(String errorMessage) {
        fragment.isConfigChecked = true;
    }

    @Override
    public final void onAdClosed() {
        fragment.isConfigChecked = true;
    }

}
