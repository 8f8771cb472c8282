/*
 * Runs once the remote config fetch succeeds. It copies the splash and screen ad switches and
 * priorities into the static AdSettings fields. It marks a splash ad slot as done when that slot
 * is disabled or the app is purchased. Then it picks a provider per priority and starts the
 * interstitial and native loads; their listeners later set interstitialDone and nativeDone. Last,
 * it resets tickCount so SplashTimerRunnable polls those two flags again with a fresh budget.
 */
package app.ads.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import config.AdSettings;
import app.ads.AdmobInterstitialLoader;
import app.ads.AdmobNativeAdLoader;
import app.ads.FacebookInterstitialListener;
import app.ads.NativeAdLoader;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RemoteConfigFetchListener implements OnSuccessListener {

    public final SplashSettingFragment fragment;

    public RemoteConfigFetchListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object task) {
        // AdSettings is static, so these values also drive the ad decisions made after the splash,
        // not only the loads started below.
        AdSettings.isOpenAppAdActive = fragment.remoteConfig.getValue("is_open_app_ad_active").asBoolean();
        AdSettings.isSplashInterstitialActive = fragment.remoteConfig.getValue("is_splash_interstitial_active").asBoolean();
        AdSettings.isSplashNativeActive = fragment.remoteConfig.getValue("is_splash_native_active").asBoolean();
        AdSettings.isHomeNativeActive = fragment.remoteConfig.getValue("is_home_native_active").asBoolean();
        AdSettings.isHourlyNativeActive = fragment.remoteConfig.getValue("is_hourly_native_active").asBoolean();
        AdSettings.isDailyNativeActive = fragment.remoteConfig.getValue("is_daily_native_active").asBoolean();
        fragment.remoteConfig.getValue("is_exit_native_active").asBoolean();
        AdSettings.isHomeBannerActive = fragment.remoteConfig.getValue("is_home_banner_active").asBoolean();
        // Remote longs are narrowed to int. The branches below act only on 0, 1 and 2.
        AdSettings.prioritySplashInterstitial = (int) fragment.remoteConfig.getValue("priority_splash_interstitial").asLong();
        AdSettings.prioritySplashNative = (int) fragment.remoteConfig.getValue("priority_splash_native").asLong();
        AdSettings.priorityHomeNative = (int) fragment.remoteConfig.getValue("priority_home_native").asLong();
        AdSettings.priorityHourlyNative = (int) fragment.remoteConfig.getValue("priority_hourly_native").asLong();
        AdSettings.priorityDailyNative = (int) fragment.remoteConfig.getValue("priority_daily_native").asLong();
        fragment.remoteConfig.getValue("priority_exit_native").asLong();
        fragment.remoteConfig.getValue("priority_home_banner").asLong();
        // A disabled slot is marked done at once, so the timer does not wait for an ad that never
        // loads.
        if (!AdSettings.isSplashInterstitialActive) {
            fragment.interstitialDone = true;
        }
        if (!AdSettings.isSplashNativeActive) {
            fragment.nativeDone = true;
        }
        // A purchased app overrides both switches, even when the remote config enables the ads.
        if (fragment.appComponent.getRepository().isAppPurchased()) {
            fragment.nativeDone = true;
            fragment.interstitialDone = true;
        }
        // Nothing loads unless isAdded() is true and getContext() returns a context. In that case
        // only the flags set above and the timer's 12-tick limit end the wait.
        if (fragment.isAdded()) {
            Context context = fragment.getContext();
            if (context != null) {
                // Priority: 0 = off, 1 = AdMob, 2 = Facebook
                int interstitialPriority = AdSettings.prioritySplashInterstitial;
                if (interstitialPriority != 0) {
                    if (interstitialPriority != 1) {
                        // Any value other than 0, 1 or 2, such as 3 or -1, is treated like 0 and
                        // ends the interstitial wait.
                        if (interstitialPriority != 2) {
                            fragment.interstitialDone = true;
                        } else {
                            Log.d("AdsInformation", "Call FB Splash Interstitial");
                            FragmentActivity activity = fragment.getActivity();
                            String adUnitId = context.getResources().getString(R.string.fb_interstitial_splash_ids);
                            boolean isActive = AdSettings.isSplashInterstitialActive;
                            boolean isPremium = fragment.appComponent.getRepository().isAppPurchased();
                            boolean isConnected = fragment.isConnected();
                            SplashFullscreenListener listener = new SplashFullscreenListener(fragment);
                            // When any guard fails, no load starts and interstitialDone is not set
                            // here. The wait then ends only by the timer's tick limit.
                            if (activity != null && isConnected && !isPremium && isActive && FacebookInterstitialListener.interstitialAd == null && !FacebookInterstitialListener.isLoading) {
                                // Setting isLoading and interstitialAd before loadAd keeps a repeated call
                                // from starting a second Facebook load.
                                FacebookInterstitialListener.isLoading = true;
                                InterstitialAd ad = new InterstitialAd(activity, adUnitId);
                                FacebookInterstitialListener.interstitialAd = ad;
                                ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(listener)).build());
                            }
                        }
                    } else {
                        Log.d("AdsInformation", "Call Admob Splash Interstitial");
                        FragmentActivity activity = fragment.getActivity();
                        String adUnitId = context.getResources().getString(R.string.admob_interstitial_splash_ids);
                        // The loader receives the active, purchased and connected flags to decide
                        // whether to load. The result comes back through
                        // SplashInterstitialListener, which sets interstitialDone on failure or
                        // close.
                        AdmobInterstitialLoader.loadInterstitial(activity, adUnitId, AdSettings.isSplashInterstitialActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashInterstitialListener(fragment));
                    }
                } else {
                    fragment.interstitialDone = true;
                }
                int nativePriority = AdSettings.prioritySplashNative;
                if (nativePriority != 0) {
                    if (nativePriority != 1) {
                        // An unknown native priority behaves like 0: the slot counts as done and
                        // the ad container is hidden.
                        if (nativePriority != 2) {
                            fragment.nativeDone = true;
                            fragment.getBinding().adsContainerLayout.setVisibility(View.GONE);
                        } else {
                            // The container is shown and the AdMob placeholder hidden, so only the
                            // Facebook placeholder can take the ad.
                            fragment.getBinding().adsContainerLayout.setVisibility(View.VISIBLE);
                            Log.d("AdsInformation", "Call FB Splash Native");
                            fragment.getBinding().admobPlaceHolder.setVisibility(View.GONE);
                            NativeAdLoader facebookNativeLoader = fragment.facebookNativeLoader;
                            // With a null loader nothing loads and nativeDone stays unset, leaving
                            // the timer limit to end the wait.
                            if (facebookNativeLoader != null) {
                                LinearLayout container = fragment.getBinding().adsContainerLayout;
                                NativeAdLayout placeHolder = fragment.getBinding().fbPlaceHolder;
                                FrameLayout shimmer = fragment.getBinding().shimmerLayout;
                                String adUnitId = context.getResources().getString(R.string.fb_native_splash_ids);
                                // SplashFbNativeListener receives this load's outcome.
                                facebookNativeLoader.loadNativeAd(container, placeHolder, shimmer, adUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashFbNativeListener(fragment));
                            }
                        }
                    } else {
                        // The mirror of the Facebook case: the Facebook placeholder is hidden so
                        // the AdMob placeholder and shimmer fill the container.
                        fragment.getBinding().adsContainerLayout.setVisibility(View.VISIBLE);
                        Log.d("AdsInformation", "Call Admob Native");
                        fragment.getBinding().fbPlaceHolder.setVisibility(View.GONE);
                        AdmobNativeAdLoader admobNativeLoader = fragment.admobNativeLoader;
                        if (admobNativeLoader != null) {
                            LinearLayout container = fragment.getBinding().adsContainerLayout;
                            FrameLayout placeHolder = fragment.getBinding().admobPlaceHolder;
                            FrameLayout shimmer = fragment.getBinding().shimmerLayout;
                            String adUnitId = context.getResources().getString(R.string.admob_native_splash_ids);
                            // SplashNativeListener sets nativeDone when this ad fails or closes.
                            admobNativeLoader.loadNativeAd(container, placeHolder, shimmer, adUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), 2, fragment.isConnected(), new SplashNativeListener(fragment));
                        }
                    }
                } else {
                    fragment.nativeDone = true;
                    fragment.getBinding().adsContainerLayout.setVisibility(View.GONE);
                }
            }
        }
        // Resetting to 0 gives SplashTimerRunnable its full 12 ticks from this point. For example,
        // a fetch that lands at tick 5 still allows up to about 12 more seconds of waiting.
        fragment.tickCount = 0;
        // These log lines read the values again from remoteConfig rather than from AdSettings.
        Log.d("RemoteConfigurationsTesting", "is_splash_interstitial_active: " + fragment.remoteConfig.getValue("is_splash_interstitial_active").asBoolean());
        Log.d("RemoteConfigurationsTesting", "priority_splash_native: " + (int) fragment.remoteConfig.getValue("priority_splash_native").asLong());
    }
}
