/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (AdMob; not rebuilt here): one ad request, built empty.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
