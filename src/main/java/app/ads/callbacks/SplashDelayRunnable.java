/*
 * A Runnable bound to a SplashFragment. Its run() body is empty, so executing it leaves the
 * fragment's state unchanged.
 */
package app.ads.callbacks;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

public final class SplashDelayRunnable implements Runnable {

    public final SplashFragment fragment;

    public SplashDelayRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
    }
}
