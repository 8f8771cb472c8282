/*
 * Part of the Google Mobile Ads SDK stand-in (AdMob; not rebuilt here): what the test interstitial and
 * app-open ads share, their ad unit, their full-screen callback and a show that works once.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class TestFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected TestFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** An ad shows once: shown, impression, dismissed; a second show fails to show. */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        TestAds.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdError.UNDEFINED_DOMAIN));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
