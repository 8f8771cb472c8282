/*
 * Stand-in for the Google Mobile Ads SDK's AdLoadCallback (AdMob; not rebuilt here): how a full-screen ad's load ends.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
