/*
 * Stand-in for Facebook Audience Network's NativeAd (the ad SDK is not rebuilt here): it loads a fixed test ad
 * (placeholder texts, like a test-mode ad) when the device is online, and reports a network error when not.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private View registeredView;
    private List<View> clickableViews;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Reports the test ad (media first, then loaded), or a network error when offline, on the main thread. */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        final NativeAdListener target = listener;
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
            target.onMediaDownloaded(this);
            target.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Test Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "This is a test ad (" + placementId + ")." : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test mode" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Clicks on the clickable views are reported to the listener, and the impression is logged
     * once the ad view is registered.
     */
    public void registerViewForInteraction(final View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        unregisterView();
        registeredView = view;
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
        TestAds.post(() -> {
            if (registeredView == view && listener != null) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(null);
            }
        }
        clickableViews = null;
        registeredView = null;
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
