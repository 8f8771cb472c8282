package app.ads.callbacks;

import app.databinding.FragmentSplashSettingBinding;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

public final class SplashTimerRunnable implements Runnable {

    public final SplashSettingFragment fragment;

    public SplashTimerRunnable(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SplashSettingFragment fragment = this.fragment;
        // tickCount is reset to 0 when the remote config fetch completes, so the 12 ticks count
        // from that point.
        int count = fragment.tickCount;
        // Poll once a second, at most 12 times, until both splash ads are done
        if (count < 12) {
            count++;
            // Any exception is swallowed so the next tick is still posted.
            try {
                fragment.tickCount = count;
                if (fragment.interstitialDone && fragment.nativeDone) {
                    ((FragmentSplashSettingBinding) fragment.getBinding()).progressView.setVisibility(8);
                    ((FragmentSplashSettingBinding) fragment.getBinding()).progressText.setVisibility(8);
                    ((FragmentSplashSettingBinding) fragment.getBinding()).startButton.setVisibility(0);
                }
            } catch (Exception e) {
            }
            fragment.handler.removeCallbacks(fragment.splashRunnable);
            // Reposting keeps the poll going; after the 12th tick the start button is shown
            // whether or not the ads finished.
            fragment.handler.postDelayed(fragment.splashRunnable, 1000L);
        } else {
            ((FragmentSplashSettingBinding) fragment.getBinding()).progressView.setVisibility(8);
            ((FragmentSplashSettingBinding) fragment.getBinding()).progressText.setVisibility(8);
            ((FragmentSplashSettingBinding) fragment.getBinding()).startButton.setVisibility(0);
        }
    }
}
