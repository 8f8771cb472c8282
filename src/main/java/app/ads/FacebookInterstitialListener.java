package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import adlisteners.FullscreenCallback;

/**
 * Listens to the Facebook splash interstitial and passes its events to the screen's callback.
 * The ad itself is kept in {@link #interstitialAd} for the splash to show; {@link #isLoading} is set
 * while a load runs, so only one load runs at a time.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public static InterstitialAd interstitialAd;
    public static boolean isLoading;

    public final FullscreenCallback callback;

    public FacebookInterstitialListener(FullscreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        isLoading = false;
        Log.d("AdsInformation", "FB Interstitial loaded");
        callback.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        isLoading = false;
        Log.e("AdsInformation", "FB Interstitial failed: " + adError.getErrorMessage());
        callback.onAdError();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        callback.onAdImpression();
    }
}
