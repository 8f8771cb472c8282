package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adlisteners.InterstitialCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads the AdMob splash interstitial and keeps it in {@link #interstitialAd} until the splash
 * shows it on its way to the main screen.
 */
public final class AdmobInterstitialLoader {
    public static InterstitialAd interstitialAd;

    private AdmobInterstitialLoader() {
    }

    /**
     * Nothing is requested while offline, for a purchased app, or when remote config turned the ad
     * off. A failed load is reported to the callback; the callback hears of the close when shown.
     */
    public static void loadInterstitial(Activity activity, String adUnitId, boolean isActive, boolean isPremium,
                                        boolean isConnected, final InterstitialCallback callback) {
        if (activity == null || !isConnected || isPremium || !isActive) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                Log.d("AdsInformation", "Admob Interstitial loaded");
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onAdClosed();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.e("AdsInformation", "Admob Interstitial failed: " + error.getMessage());
                interstitialAd = null;
                callback.onAdFailed(error.getMessage());
            }
        });
    }

    /**
     * Shows the loaded interstitial once; onDone runs when it is dismissed or cannot be shown, and
     * at once when there is none.
     */
    public static void showInterstitial(Activity activity, final Function0<Unit> onDone) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            onDone.invoke();
            return;
        }
        interstitialAd = null;
        final FullScreenContentCallback loadCallback = ad.getFullScreenContentCallback();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (loadCallback != null) {
                    loadCallback.onAdDismissedFullScreenContent();
                }
                onDone.invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                onDone.invoke();
            }
        });
        ad.show(activity);
    }
}
