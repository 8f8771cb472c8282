/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (AdMob; not rebuilt here): how an interstitial's load ends.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
