package app.ads2;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdmobInterstitialLoader;
import app.ads.AdmobNativeAdLoader;
import app.ads.FacebookInterstitialListener;
import app.ads.NativeAdLoader;
import app.ads.callbacks.SplashBannerAdListener;
import app.ads.callbacks.SplashFragmentAdListener;
import app.ads.callbacks.SplashFullscreenAdListener;
import app.ads.callbacks.SplashNativeAdListener;
import app.databinding.HomeBinding;
import app.databinding.SplashBase;
import app.logging.Logger;
import app.queue.QueuedReport;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.AdSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * One listener serves three callbacks, and each one casts owner to a different type:
 * SplashFragment for onSuccess, HomeFragment for onRefresh and ReportingCoordinator
 * for then. Register an instance only for the callback that matches its owner, or the cast
 * throws ClassCastException.
 */
public final class FragmentCallbacks implements Continuation, SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    public final Object owner;

    public FragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object task) {
        SplashFragment fragment = (SplashFragment) this.owner;
        int noRequest = SplashFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // remoteConfig is read again and null-checked before each value. Each AdSettings field is
        // written before the next check, so a null found partway leaves the earlier fields updated
        // and throws before any ad load starts.
        FirebaseRemoteConfig remoteConfig2 = fragment.remoteConfig;
        if (remoteConfig2 != null) {
            AdSettings.isOpenAppAdActive = remoteConfig2.getValue("is_open_app_ad_active").asBoolean();
            FirebaseRemoteConfig remoteConfig3 = fragment.remoteConfig;
            if (remoteConfig3 != null) {
                AdSettings.isSplashInterstitialActive = remoteConfig3.getValue("is_splash_interstitial_active").asBoolean();
                FirebaseRemoteConfig remoteConfig4 = fragment.remoteConfig;
                if (remoteConfig4 != null) {
                    AdSettings.isSplashNativeActive = remoteConfig4.getValue("is_splash_native_active").asBoolean();
                    FirebaseRemoteConfig remoteConfig5 = fragment.remoteConfig;
                    if (remoteConfig5 != null) {
                        AdSettings.isHomeNativeActive = remoteConfig5.getValue("is_home_native_active").asBoolean();
                        FirebaseRemoteConfig remoteConfig6 = fragment.remoteConfig;
                        if (remoteConfig6 != null) {
                            AdSettings.isHourlyNativeActive = remoteConfig6.getValue("is_hourly_native_active").asBoolean();
                            FirebaseRemoteConfig remoteConfig7 = fragment.remoteConfig;
                            if (remoteConfig7 != null) {
                                AdSettings.isDailyNativeActive = remoteConfig7.getValue("is_daily_native_active").asBoolean();
                                FirebaseRemoteConfig remoteConfig8 = fragment.remoteConfig;
                                if (remoteConfig8 != null) {
                                    remoteConfig8.getValue("is_exit_native_active").asBoolean();
                                    FirebaseRemoteConfig remoteConfig9 = fragment.remoteConfig;
                                    if (remoteConfig9 != null) {
                                        AdSettings.isHomeBannerActive = remoteConfig9.getValue("is_home_banner_active").asBoolean();
                                        FirebaseRemoteConfig remoteConfig10 = fragment.remoteConfig;
                                        if (remoteConfig10 != null) {
                                            // Each priority is narrowed by an (int) cast. Any
                                            // result the switches don't list, such as 3 or -1,
                                            // takes the default branch.
                                            AdSettings.prioritySplashInterstitial = (int) remoteConfig10.getValue("priority_splash_interstitial").asLong();
                                            FirebaseRemoteConfig remoteConfig11 = fragment.remoteConfig;
                                            if (remoteConfig11 != null) {
                                                AdSettings.prioritySplashNative = (int) remoteConfig11.getValue("priority_splash_native").asLong();
                                                FirebaseRemoteConfig remoteConfig12 = fragment.remoteConfig;
                                                if (remoteConfig12 != null) {
                                                    AdSettings.priorityHomeNative = (int) remoteConfig12.getValue("priority_home_native").asLong();
                                                    FirebaseRemoteConfig remoteConfig13 = fragment.remoteConfig;
                                                    if (remoteConfig13 != null) {
                                                        AdSettings.priorityHourlyNative = (int) remoteConfig13.getValue("priority_hourly_native").asLong();
                                                        FirebaseRemoteConfig remoteConfig14 = fragment.remoteConfig;
                                                        if (remoteConfig14 != null) {
                                                            AdSettings.priorityDailyNative = (int) remoteConfig14.getValue("priority_daily_native").asLong();
                                                            FirebaseRemoteConfig remoteConfig15 = fragment.remoteConfig;
                                                            if (remoteConfig15 != null) {
                                                                remoteConfig15.getValue("priority_exit_native").asLong();
                                                                FirebaseRemoteConfig remoteConfig16 = fragment.remoteConfig;
                                                                if (remoteConfig16 != null) {
                                                                    remoteConfig16.getValue("priority_home_banner").asLong();
                                                                    // An inactive slot has its flag set here, whatever
                                                                    // its priority. A priority 1 or 2 branch below that
                                                                    // then loads nothing still leaves that slot marked
                                                                    // done.
                                                                    if (!AdSettings.isSplashInterstitialActive) {
                                                                        fragment.isConfigChecked = true;
                                                                    }
                                                                    if (!AdSettings.isSplashNativeActive) {
                                                                        fragment.isSplashReady = true;
                                                                    }
                                                                    Context context;
                                                                    // Both switches run only when fragment.t() is true
                                                                    // and fragment.m() returns a context. Otherwise no
                                                                    // ad is requested and both flags keep the values set
                                                                    // just above.
                                                                    if (fragment.isAdded() && (context = fragment.getContext()) != null) {
                                                                        // Priority 1 loads AdMob, 2 loads Facebook; any other value skips the ad.
                                                                        switch (AdSettings.prioritySplashInterstitial) {
                                                                            // Priority 0 skips the interstitial the same way the
                                                                            // default branch does.
                                                                            case 0:
                                                                                fragment.isConfigChecked = true;
                                                                                break;
                                                                            case 1:
                                                                                Log.d("AdsInformation", "Call Admob Splash Interstitial");
                                                                                com.google.android.gms.ads.interstitial.InterstitialAd admobAdView = AdmobInterstitialLoader.interstitialAd;
                                                                                androidx.fragment.app.FragmentActivity j = fragment.getActivity();
                                                                                String string = context.getResources().getString(R.string.admob_interstitial_splash_ids);
                                                                                Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt…_interstitial_splash_ids)");
                                                                                // The loader gets the active, premium and online
                                                                                // states as arguments, and SplashFragmentAdListener
                                                                                // reports back to this fragment.
                                                                                AdmobInterstitialLoader.loadInterstitial(j, string, AdSettings.isSplashInterstitialActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashFragmentAdListener(fragment));
                                                                                break;
                                                                            case 2:
                                                                                Log.d("AdsInformation", "Call FB Splash Interstitial");
                                                                                androidx.fragment.app.FragmentActivity j2 = fragment.getActivity();
                                                                                String string2 = context.getResources().getString(R.string.fb_interstitial_splash_ids);
                                                                                Intrinsics.checkNotNullExpressionValue(string2, "mContext.resources.getSt…_interstitial_splash_ids)");
                                                                                boolean isActive = AdSettings.isSplashInterstitialActive;
                                                                                boolean isPremium = fragment.appComponent.getRepository().isAppPurchased();
                                                                                boolean isOnline = fragment.isConnected();
                                                                                SplashFullscreenAdListener splashFullscreenAdListener = new SplashFullscreenAdListener(fragment);
                                                                                // The Facebook path loads only with a non-null
                                                                                // activity, while online, non-premium and active,
                                                                                // and only while no Facebook interstitial is kept or loading.
                                                                                if (j2 != null && isOnline && !isPremium && isActive && FacebookInterstitialListener.interstitialAd == null && !FacebookInterstitialListener.isLoading) {
                                                                                    // isLoading is set before the ad is built, so any later call
                                                                                    // fails the guard even before interstitialAd is assigned. The
                                                                                    // created ad is then kept in interstitialAd.
                                                                                    FacebookInterstitialListener.isLoading = true;
                                                                                    InterstitialAd interstitialAd = new InterstitialAd(j2, string2);
                                                                                    FacebookInterstitialListener.interstitialAd = interstitialAd;
                                                                                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(splashFullscreenAdListener)).build());
                                                                                    break;
                                                                                }
                                                                                break;
                                                                            default:
                                                                                fragment.isConfigChecked = true;
                                                                                break;
                                                                        }
                                                                        switch (AdSettings.prioritySplashNative) {
                                                                            case 0:
                                                                                // Priority 0 marks the splash ready without loading
                                                                                // and hides the whole native container (8 is
                                                                                // View.GONE).
                                                                                fragment.isSplashReady = true;
                                                                                ((SplashBase) fragment.getBinding()).adsContainerLayout.setVisibility(8);
                                                                                break;
                                                                            // The container is shown (0 is View.VISIBLE) and the
                                                                            // Facebook placeholder is hidden, so only the AdMob
                                                                            // slot appears. With no admobNativeAdLoader nothing
                                                                            // loads and isSplashReady is not set in this branch.
                                                                            case 1:
                                                                                ((SplashBase) fragment.getBinding()).adsContainerLayout.setVisibility(0);
                                                                                Log.d("AdsInformation", "Call Admob Native");
                                                                                ((SplashBase) fragment.getBinding()).fbPlaceHolder.setVisibility(8);
                                                                                AdmobNativeAdLoader admobNativeAdLoader = fragment.admobAdLoader;
                                                                                if (admobNativeAdLoader != null) {
                                                                                    LinearLayout linearLayout = ((SplashBase) fragment.getBinding()).adsContainerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.adsContainerLayout");
                                                                                    FrameLayout frameLayout = ((SplashBase) fragment.getBinding()).admobPlaceHolder;
                                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.admobPlaceHolder");
                                                                                    FrameLayout frameLayout2 = ((SplashBase) fragment.getBinding()).shimmerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.shimmerLayout");
                                                                                    String string3 = context.getResources().getString(R.string.admob_native_splash_ids);
                                                                                    Intrinsics.checkNotNullExpressionValue(string3, "mContext.resources.getSt….admob_native_splash_ids)");
                                                                                    admobNativeAdLoader.loadNativeAd(linearLayout, frameLayout, frameLayout2, string3, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), 2, fragment.isConnected(), new SplashNativeAdListener(fragment));
                                                                                    break;
                                                                                }
                                                                                break;
                                                                            // Mirrors case 1: the AdMob placeholder is hidden so
                                                                            // only the Facebook layout shows, and nothing loads
                                                                            // if nativeAdLoader is null.
                                                                            case 2:
                                                                                ((SplashBase) fragment.getBinding()).adsContainerLayout.setVisibility(0);
                                                                                Log.d("AdsInformation", "Call FB Splash Native");
                                                                                ((SplashBase) fragment.getBinding()).admobPlaceHolder.setVisibility(8);
                                                                                NativeAdLoader nativeAdLoader = fragment.facebookAdLoader;
                                                                                if (nativeAdLoader != null) {
                                                                                    LinearLayout linearLayout2 = ((SplashBase) fragment.getBinding()).adsContainerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.adsContainerLayout");
                                                                                    NativeAdLayout nativeAdLayout = ((SplashBase) fragment.getBinding()).fbPlaceHolder;
                                                                                    Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "binding.fbPlaceHolder");
                                                                                    FrameLayout frameLayout3 = ((SplashBase) fragment.getBinding()).shimmerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.shimmerLayout");
                                                                                    String string4 = context.getResources().getString(R.string.fb_native_splash_ids);
                                                                                    Intrinsics.checkNotNullExpressionValue(string4, "mContext.resources.getSt…ing.fb_native_splash_ids)");
                                                                                    nativeAdLoader.loadNativeAd(linearLayout2, nativeAdLayout, frameLayout3, string4, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashBannerAdListener(fragment));
                                                                                    break;
                                                                                }
                                                                                break;
                                                                            // Any unlisted priority, negatives included, behaves
                                                                            // like 0.
                                                                            default:
                                                                                fragment.isSplashReady = true;
                                                                                ((SplashBase) fragment.getBinding()).adsContainerLayout.setVisibility(8);
                                                                                break;
                                                                        }
                                                                    }
                                                                    // Reset once the values are applied, whether or not
                                                                    // the ad branches ran.
                                                                    fragment.retryCount = 0;
                                                                    // These debug lines read again from remoteConfig,
                                                                    // not from AdSettings. priority_splash_native is
                                                                    // narrowed the same way as at its assignment above.
                                                                    StringBuilder sb = new StringBuilder().append("is_splash_interstitial_active: ");
                                                                    FirebaseRemoteConfig remoteConfig17 = fragment.remoteConfig;
                                                                    if (remoteConfig17 != null) {
                                                                        sb.append(remoteConfig17.getValue("is_splash_interstitial_active").asBoolean());
                                                                        String str = sb.toString();
                                                                        Intrinsics.checkNotNullParameter(str, "msg");
                                                                        Log.d("RemoteConfigurationsTesting", str);
                                                                        StringBuilder sb2 = new StringBuilder().append("priority_splash_native: ");
                                                                        FirebaseRemoteConfig remoteConfig18 = fragment.remoteConfig;
                                                                        if (remoteConfig18 != null) {
                                                                            sb2.append((int) remoteConfig18.getValue("priority_splash_native").asLong());
                                                                            String str2 = sb2.toString();
                                                                            Intrinsics.checkNotNullParameter(str2, "msg");
                                                                            Log.d("RemoteConfigurationsTesting", str2);
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
        } else {
            // throwUninitialized is expected to throw. The throw null after it makes sure control
            // never goes on with a null remoteConfig, even if that call returns.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
    }

    @Override
    public final void onRefresh() {
        HomeFragment fragment = (HomeFragment) this.owner;
        int initialValue = HomeFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((HomeBinding) fragment.getBinding()).swipeRefreshLayout.setRefreshing(false);
        if (!fragment.weatherLoaded) {
            fragment.weatherLoaded = true;
            fragment.fetchLastLocation();
        }
    }

    @Override
    public final Object then(Task task) {
        ((ReportingCoordinator) this.owner).getClass();
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug(new StringBuilder().append("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getId()).toString());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug(new StringBuilder().append("Deleted report file: ").append(reportFile.getPath()).toString());
            } else {
                logger.warn(new StringBuilder().append("Crashlytics could not delete report file: ").append(reportFile.getPath())
                        .toString(), (Throwable) null);
            }
            return true;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
