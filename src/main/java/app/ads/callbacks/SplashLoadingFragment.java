package app.ads.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import actions.DelayedFragmentAction;
import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialListener;
import app.databinding.EmptyLayoutBase;

import base.BaseFragment;
import com.weather.radar.liveforecast.livewidget.R;

public final class SplashLoadingFragment extends BaseFragment<EmptyLayoutBase> {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulls both static interstitial references; the Facebook splash load only runs while
        // interstitialAd is null, so this lets a later load start.
        FacebookInterstitialListener.interstitialAd = null;
        AdmobInterstitialLoader.interstitialAd = null;
    }

    @Override
    public final void onViewCreated(View view) {
        // The flag keeps the delayed action from being posted twice if the view becomes ready
        // again.
        if (!isViewInitialized) {
            isViewInitialized = true;
            if (isAdded()) {
                // Posted on the main looper, so DelayedFragmentAction runs on the UI thread after
                // 800 ms, and only when isAdded() holds.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedFragmentAction(2, this), 800L);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, R.layout.fragment_splash_loading);
    }
}
