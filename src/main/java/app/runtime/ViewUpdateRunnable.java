package app.runtime;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import app.databinding.HomeBinding;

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
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final SplashSettingFragment splashSettingFragment = (SplashSettingFragment) target;
                final int initialState = SplashSettingFragment.INITIAL_STATE;
                Intrinsics.checkNotNull(splashSettingFragment, "this$0");
                return;
            }
            case 0: {
                final ServiceHost serviceHost = (ServiceHost) target;
                serviceHost.scheduler.run(new SyncTask(serviceHost));
                return;
            }
            case 1: {
                final HomeFragment homeFragment = (HomeFragment) target;
                final int initialValue = HomeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNull(homeFragment, "this$0");
                ((HomeBinding) homeFragment.getBinding()).tempText.setText("----");
                return;
            }
        }
    }
}
