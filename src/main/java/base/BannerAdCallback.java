package base;

import android.util.Log;

import app.callback.AdCallback;

/**
 * The main screen's banner callback: the banner listener shows or hides the container itself, so
 * this only logs what happened.
 */
public final class BannerAdCallback implements AdCallback {
    @Override
    public void onAdLoaded() {
        Log.d("AdsInformation", "Banner loaded");
    }

    @Override
    public void onAdClicked() {
        Log.d("AdsInformation", "Banner clicked");
    }

    @Override
    public void onAdImpression() {
        Log.d("AdsInformation", "Banner impression");
    }

    @Override
    public void onAdFailed(String errorMessage) {
        Log.e("AdsInformation", "Banner failed: " + errorMessage);
    }

    @Override
    public void onAdClosed() {
        Log.d("AdsInformation", "Banner closed");
    }
}
