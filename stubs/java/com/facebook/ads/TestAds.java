/*
 * Part of the stand-in for Facebook Audience Network (the ad SDK is not rebuilt here): what its ads share:
 * the connection check a load starts with and the main-thread delivery of callbacks.
 */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

final class TestAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TestAds() {
    }

    /** True when the device has a connected active network; an ad request needs one. */
    static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Callbacks reach the app later, on the main thread, as the SDK's do. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
