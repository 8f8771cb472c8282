/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (AdMob; not rebuilt here): why an ad did not load.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
