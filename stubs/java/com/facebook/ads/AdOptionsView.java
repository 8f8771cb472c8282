/*
 * Stand-in for Facebook Audience Network's AdOptionsView (the ad SDK is not rebuilt here): the "ad choices" mark beside a native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
