/*
 * Runs one of two timed jobs for a fragment, picked by kind. Kind 0 treats the fragment as the
 * home fragment and asks it to fetch its last location. Any other kind treats it as the splash
 * fragment and polls once a second through the fragment's handler by reposting its initSplashTask.
 * Each poll shows the next button if both the config check and the splash are ready. After 12
 * polls the button is shown regardless, and the polling stops.
 */
package tasks;

import android.util.Log;
import android.view.View;

import base.BaseFragment;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import app.runtime.ErrorLogger;

public final class FragmentTimerTask implements Runnable{
    public final int kind;
    public final BaseFragment fragment;

    @Override
    public final void run() {
        switch(kind){
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with a fragment that is
                // not a HomeFragment.
                HomeFragment homeFragment = (HomeFragment)fragment;
                homeFragment.fetchLastLocation();
                return;
            default:
                SplashFragment splashFragment = (SplashFragment) fragment;
                // retryCount is shared with the fragment and counts polls. If it starts at 0, the
                // run that sees 11 raises it to 12 and posts once more, and the next run takes the
                // else branch.
                if (splashFragment.retryCount < 12) {
                    ++splashFragment.retryCount;
                    try {
                        // The progress views are hidden and the next button shown only when both
                        // the config check and the splash are ready.
                        if (splashFragment.isConfigChecked && splashFragment.isSplashReady) {
                            splashFragment.getBinding().configProgress.setVisibility(View.GONE);
                            splashFragment.getBinding().configText.setVisibility(View.GONE);
                            splashFragment.getBinding().nextButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exception) {
                        // A failure while touching the binding, such as views that are already
                        // gone, is only logged, so the next poll is still scheduled.
                        try {
                            app.analytics.CrashReporter.getInstance().log("checkAdvertisementTAG");
                            app.analytics.CrashReporter.getInstance().recordException(exception);
                            Log.e("firebase_tag", String.valueOf(exception.getMessage()));
                        } catch (Exception loggingException) {
                            ErrorLogger.logError(loggingException, "firebase_tag");
                        }
                    }
                    // Removing pending copies first leaves at most one queued initSplashTask. The
                    // repost happens even after the button has been shown.
                    splashFragment.handler.removeCallbacks(splashFragment.initSplashTask);
                    splashFragment.handler.postDelayed(splashFragment.initSplashTask, 1000L);
                    return;
                } else {
                    // Once retries are used up, the next button appears even if the flags are
                    // still false, and nothing is reposted.
                    splashFragment.getBinding().configProgress.setVisibility(View.GONE);
                    splashFragment.getBinding().configText.setVisibility(View.GONE);
                    splashFragment.getBinding().nextButton.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    public FragmentTimerTask(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
