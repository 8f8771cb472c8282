/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (AdMob; not rebuilt here): loads a test
 * interstitial when the device is online (a network error when not); shown once, it is shown and closed at once.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.TestFullScreenAd;

public class InterstitialAd extends TestFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final boolean online = TestAds.isOnline(context);
        TestAds.post(() -> {
            if (online) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(TestAds.networkError());
            }
        });
    }
}
