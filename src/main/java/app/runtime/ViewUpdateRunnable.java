/*
 * Runs one of three actions chosen by kind and casts target to match. Kind 0 hands a SyncTask for
 * a ServiceHost to its scheduler. Kind 1 sets a HomeFragment's temperature text to a dash
 * placeholder. Any other kind only null-checks a SplashSettingFragment.
 */
package app.runtime;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import sync.SyncTask;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind other than 0 or 1 lands here, and after the null check nothing else
            // happens.
            default: {
                final SplashSettingFragment splashSettingFragment = (SplashSettingFragment) this.target;
                Intrinsics.checkNotNull(splashSettingFragment, "this$0");
                return;
            }
            case 0: {
                final ServiceHost serviceHost = (ServiceHost) this.target;
                serviceHost.scheduler.run(new SyncTask(serviceHost));
                return;
            }
            case 1: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNull(homeFragment, "this$0");
                // The placeholder written here is four dashes.
                homeFragment.getBinding().tempText.setText("----");
                return;
            }
        }
    }
}
