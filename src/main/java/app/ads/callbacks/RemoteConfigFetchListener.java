package app.ads.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import config.AdSettings;
import app.ads.AdmobInterstitialLoader;
import app.ads.AdmobNativeAdLoader;
import app.ads.FacebookInterstitialListener;
import app.ads.NativeAdLoader;
import app.databinding.FragmentSplashSettingBinding;
import com.google.firebase.remoteconfig.RemoteConfigExtensions;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashSettingFragment;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the remote config fetch completes, copies ad flags and priorities into AdSettings, then
 * starts the splash interstitial and native loads chosen by priority.
 */
public final class RemoteConfigFetchListener implements OnSuccessListener {

    public final SplashSettingFragment fragment;

    public RemoteConfigFetchListener(SplashSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object task) {
        SplashSettingFragment fragment = this.fragment;
        // These static settings are written before the loads below, which read
        // isSplashInterstitialActive and isSplashNativeActive from them.
        AdSettings.isOpenAppAdActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_open_app_ad_active").asBoolean();
        AdSettings.isSplashInterstitialActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_splash_interstitial_active").asBoolean();
        AdSettings.isSplashNativeActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_splash_native_active").asBoolean();
        AdSettings.isHomeNativeActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_home_native_active").asBoolean();
        AdSettings.isHourlyNativeActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_hourly_native_active").asBoolean();
        AdSettings.isDailyNativeActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_daily_native_active").asBoolean();
        RemoteConfigExtensions.get(fragment.remoteConfig, "is_exit_native_active").asBoolean();
        AdSettings.isHomeBannerActive = RemoteConfigExtensions.get(fragment.remoteConfig, "is_home_banner_active").asBoolean();
        // The long values are narrowed to int; any priority other than 0, 1 or 2 takes the branch
        // below that marks the ad done.
        AdSettings.prioritySplashInterstitial = (int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_splash_interstitial").asLong();
        AdSettings.prioritySplashNative = (int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_splash_native").asLong();
        AdSettings.priorityHomeNative = (int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_home_native").asLong();
        AdSettings.priorityHourlyNative = (int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_hourly_native").asLong();
        AdSettings.priorityDailyNative = (int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_daily_native").asLong();
        RemoteConfigExtensions.get(fragment.remoteConfig, "priority_exit_native").asLong();
        RemoteConfigExtensions.get(fragment.remoteConfig, "priority_home_banner").asLong();
        // Disabled ads are marked done at once so the timer does not wait for them.
        if (!AdSettings.isSplashInterstitialActive) {
            fragment.interstitialDone = true;
        }
        if (!AdSettings.isSplashNativeActive) {
            fragment.nativeDone = true;
        }
        // Premium marks both ads done. The loads below still run, and they receive isPremium; the
        // Facebook path checks it before loading.
        if (fragment.appComponent.getRepository().isAppPurchased()) {
            fragment.nativeDone = true;
            fragment.interstitialDone = true;
        }
        // Nothing loads unless t() is true and m() returns a context. In that case only the flags
        // set above and the timer's 12-tick limit end the wait.
        if (fragment.isAdded()) {
            Context context = fragment.getContext();
            if (context != null) {
                // Priority: 0 = off, 1 = AdMob, 2 = Facebook
                int interstitialPriority = AdSettings.prioritySplashInterstitial;
                if (interstitialPriority != 0) {
                    if (interstitialPriority != 1) {
                        if (interstitialPriority != 2) {
                            // An unknown interstitial priority is treated like no ad.
                            fragment.interstitialDone = true;
                        } else {
                            Log.d("AdsInformation", "Call FB Splash Interstitial");
                            FragmentActivity activity = fragment.getActivity();
                            String adUnitId = context.getResources().getString(R.string.fb_interstitial_splash_ids);
                            boolean isActive = AdSettings.isSplashInterstitialActive;
                            boolean isPremium = fragment.appComponent.getRepository().isAppPurchased();
                            boolean isConnected = fragment.isConnected();
                            SplashFullscreenListener listener = new SplashFullscreenListener(fragment);
                            // If any condition fails, nothing here sets interstitialDone, so only
                            // the tick limit ends that wait.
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
                        // The listener sets interstitialDone when the AdMob interstitial fails or
                        // is closed.
                        AdmobInterstitialLoader.loadInterstitial(activity, adUnitId, AdSettings.isSplashInterstitialActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashInterstitialListener(fragment));
                    }
                } else {
                    fragment.interstitialDone = true;
                }
                int nativePriority = AdSettings.prioritySplashNative;
                if (nativePriority != 0) {
                    if (nativePriority != 1) {
                        if (nativePriority != 2) {
                            // An unknown native priority hides the ad container and marks native
                            // done.
                            fragment.nativeDone = true;
                            ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout.setVisibility(8);
                        } else {
                            ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout.setVisibility(0);
                            Log.d("AdsInformation", "Call FB Splash Native");
                            ((FragmentSplashSettingBinding) fragment.getBinding()).admobPlaceHolder.setVisibility(8);
                            NativeAdLoader facebookNativeLoader = fragment.facebookNativeLoader;
                            // Without a Facebook loader nothing loads, and nativeDone stays false
                            // until the tick limit.
                            if (facebookNativeLoader != null) {
                                LinearLayout container = ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout;
                                NativeAdLayout placeHolder = ((FragmentSplashSettingBinding) fragment.getBinding()).fbPlaceHolder;
                                FrameLayout shimmer = ((FragmentSplashSettingBinding) fragment.getBinding()).shimmerLayout;
                                String adUnitId = context.getResources().getString(R.string.fb_native_splash_ids);
                                facebookNativeLoader.loadNativeAd(container, placeHolder, shimmer, adUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashFbNativeListener(fragment));
                            }
                        }
                    } else {
                        ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout.setVisibility(0);
                        Log.d("AdsInformation", "Call Admob Native");
                        ((FragmentSplashSettingBinding) fragment.getBinding()).fbPlaceHolder.setVisibility(8);
                        AdmobNativeAdLoader admobNativeLoader = fragment.admobNativeLoader;
                        // Without an AdMob loader nothing loads, and nativeDone stays false until
                        // the tick limit.
                        if (admobNativeLoader != null) {
                            LinearLayout container = ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout;
                            FrameLayout placeHolder = ((FragmentSplashSettingBinding) fragment.getBinding()).admobPlaceHolder;
                            FrameLayout shimmer = ((FragmentSplashSettingBinding) fragment.getBinding()).shimmerLayout;
                            String adUnitId = context.getResources().getString(R.string.admob_native_splash_ids);
                            admobNativeLoader.loadNativeAd(container, placeHolder, shimmer, adUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), 2, fragment.isConnected(), new SplashNativeListener(fragment));
                        }
                    }
                } else {
                    // Priority 0 means no splash native: the container is hidden and the ad counts
                    // as done.
                    fragment.nativeDone = true;
                    ((FragmentSplashSettingBinding) fragment.getBinding()).adsContainerLayout.setVisibility(8);
                }
            }
        }
        // Resetting here gives the ads the full 12 one-second ticks, counted from the moment the
        // loads were started.
        fragment.tickCount = 0;
        // The log lines read the config again instead of using the values stored in AdSettings.
        StringBuilder builder = new StringBuilder().append("is_splash_interstitial_active: ");
        String message = builder.append(RemoteConfigExtensions.get(fragment.remoteConfig, "is_splash_interstitial_active").asBoolean()).toString();
        Log.d("RemoteConfigurationsTesting", message);
        StringBuilder nativeBuilder = new StringBuilder().append("priority_splash_native: ");
        String nativeMessage = nativeBuilder.append((int) RemoteConfigExtensions.get(fragment.remoteConfig, "priority_splash_native").asLong()).toString();
        Log.d("RemoteConfigurationsTesting", nativeMessage);
    }
}
