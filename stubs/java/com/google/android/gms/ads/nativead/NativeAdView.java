/*
 * Stand-in for the Google Mobile Ads SDK's NativeAdView (AdMob; not rebuilt here): the frame a native ad is
 * shown in; once given its ad it logs the impression, and a click on its call-to-action view is reported.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.TestAds;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(final NativeAd nativeAd) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (nativeAd.adListener != null) {
                    nativeAd.adListener.onAdClicked();
                }
            });
        }
        TestAds.post(() -> {
            if (nativeAd.adListener != null) {
                nativeAd.adListener.onAdImpression();
            }
        });
    }
}
