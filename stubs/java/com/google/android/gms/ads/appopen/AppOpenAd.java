/*
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd (AdMob; not rebuilt here): loads a test app-open ad
 * when the device is online (a network error when not); shown once, it is shown and closed at once.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.TestFullScreenAd;

public class AppOpenAd extends TestFullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        final boolean online = TestAds.isOnline(context);
        TestAds.post(() -> {
            if (online) {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(TestAds.networkError());
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
