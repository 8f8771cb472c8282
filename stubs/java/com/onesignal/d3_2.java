/*
 * Stand-in for OneSignal's log, under the shortened name the screens call it by (the push service cannot be
 * reached here): k(message) writes the message to the log. The screens also pass an instance as a native
 * ad's callback: it does nothing with the ad's events.
 */
package com.onesignal;

import android.util.Log;

import app.callback.AdCallback;

public final class d3_2 implements AdCallback {
    public static void k(String message) {
        Log.e("OneSignal", message);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailed(String errorMessage) {
    }

    @Override
    public void onAdClosed() {
    }
}
