/*
 * Part of the stand-in for the Google Mobile Ads SDK (AdMob; not rebuilt here): what its ads share: the
 * connection check a load starts with, the network error it reports offline, and main-thread delivery.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class TestAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TestAds() {
    }

    /** True when the device has a connected active network; an ad request needs one. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static LoadAdError networkError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error: no connection", AdError.UNDEFINED_DOMAIN);
    }

    /** Callbacks reach the app later, on the main thread, as the SDK's do. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
