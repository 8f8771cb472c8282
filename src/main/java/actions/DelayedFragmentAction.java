package actions;

import app.ads.callbacks.SplashLoadingFragment;

import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity;

/**
 * The loading screen's delayed step: once the wait is over, the splash opens the main screen with
 * its interstitial. {@code kind} is the step's number among the splash's posted actions.
 */
public final class DelayedFragmentAction implements Runnable {
    public final int kind;
    public final SplashLoadingFragment fragment;

    public DelayedFragmentAction(int kind, SplashLoadingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            ((SplashActivity) fragment.requireActivity()).openMainActivity();
        }
    }
}
