package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.callback.AdCallback;

/**
 * Listens to the main screen's AdMob banner: the container shows when the banner loads and hides
 * when it fails; every event goes on to the callback.
 */
public final class BannerAdListener extends AdListener {
    public final AdCallback callback;
    public final FrameLayout container;

    public BannerAdListener(AdCallback callback, FrameLayout container) {
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        container.setVisibility(View.GONE);
        callback.onAdFailed(error.getMessage());
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }
}
