/*
 * Performs one tick of the splash wait loop. It increments tickCount, shows the start button once
 * interstitialDone and nativeDone are both set, and reposts fragment.splashRunnable one second
 * later. RemoteConfigFetchListener resets tickCount to 0, which restarts the budget.
 */
package app.ads.callbacks;

import android.view.View;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

public final class SplashTimerRunnable implements Runnable {

    public final SplashSettingFragment fragment;

    public SplashTimerRunnable(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int count = fragment.tickCount;
        // Poll once a second, at most 12 times, until both splash ads are done
        if (count < 12) {
            count++;
            // Any exception from the binding is swallowed, so the next tick is still scheduled.
            try {
                fragment.tickCount = count;
                if (fragment.interstitialDone && fragment.nativeDone) {
                    fragment.getBinding().progressView.setVisibility(View.GONE);
                    fragment.getBinding().progressText.setVisibility(View.GONE);
                    fragment.getBinding().startButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            // Removing pending callbacks first keeps at most one tick queued on the handler.
            fragment.handler.removeCallbacks(fragment.splashRunnable);
            // Ticks keep being reposted even after both flags are set, until the count reaches 12.
            fragment.handler.postDelayed(fragment.splashRunnable, 1000L);
        } else {
            fragment.getBinding().progressView.setVisibility(View.GONE);
            fragment.getBinding().progressText.setVisibility(View.GONE);
            fragment.getBinding().startButton.setVisibility(View.VISIBLE);
        }
    }
}
