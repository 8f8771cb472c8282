/*
 * Stand-in for Facebook Audience Network's InterstitialAd (the ad SDK is not rebuilt here): it loads a test
 * interstitial when the device is online (a network error when not); shown, it is displayed and closed at once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        final InterstitialAdListener target = listener;
        final boolean online = TestAds.isOnline(context);
        TestAds.post(() -> {
            if (target == null) {
                return;
            }
            if (!online) {
                target.onError(this, AdError.NETWORK_ERROR);
                return;
            }
            loaded = true;
            target.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once: displayed, impression, dismissed. False when there is none to show. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener target = listener;
        TestAds.post(() -> {
            if (target != null) {
                target.onInterstitialDisplayed(this);
                target.onLoggingImpression(this);
                target.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
