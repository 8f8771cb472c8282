/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (AdMob; not rebuilt here): a loaded native test ad with
 * fixed placeholder texts, like a test-mode ad.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    final AdListener adListener;
    private boolean destroyed;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return destroyed ? null : "Test Ad";
    }

    public String getBody() {
        return destroyed ? null : "This is a test ad.";
    }

    public String getCallToAction() {
        return destroyed ? null : "Install";
    }

    public String getAdvertiser() {
        return destroyed ? null : "Test advertiser";
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
