/*
 * The NativeCallback for the AdMob splash native ad. A failure or close sets nativeDone, while
 * onAdLoaded leaves it unchanged. A loaded ad alone therefore does not end the splash wait driven
 * by SplashTimerRunnable.
 */
package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import adlisteners.NativeCallback;

public final class SplashNativeListener implements NativeCallback {

    public final SplashSettingFragment fragment;

    public SplashNativeListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded() {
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
