/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (AdMob; not rebuilt here): what a shown
 * interstitial or app-open ad reports.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
