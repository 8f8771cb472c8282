/*
 * Serves three unrelated callbacks through one listener that holds an owner. For the splash
 * screen, onSuccess copies remote-config flags and priorities into static AdSettings fields and
 * presets the fragment's isConfigChecked and isSplashReady flags. It then uses the splash
 * interstitial and splash native priorities to choose an AdMob load, a Facebook load or no load.
 * For the home screen, onRefresh clears the refresh indicator and fetches the last location only
 * while weatherLoaded is false. As a Task continuation, then deletes a crash report's file once
 * the report is enqueued and returns whether enqueueing succeeded.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;
import android.view.View;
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
    /**
     * Set once by the constructor and cast on every callback. A null owner passes the casts in
     * onSuccess and onRefresh but then fails the Intrinsics not-null check; in then it fails at
     * getClass.
     */
    public final Object owner;

    /**
     * The owner's type is not checked here, so a wrong owner shows up only when a callback runs
     * and its cast throws.
     */
    public FragmentCallbacks(Object owner) {
        this.owner = owner;
    }

    /**
     * Runs after the remote-config fetch succeeds. The order is: copy every key into AdSettings,
     * preset the two readiness flags, choose the ads if the fragment is attached, reset
     * retryCount, then log two values. A throw at any step stops the later steps.
     */
    @Override
    public final void onSuccess(Object task) {
        SplashFragment fragment = (SplashFragment) this.owner;
        // Both checks throw NullPointerException on a null fragment or task before any config
        // value is read, so AdSettings is left untouched in that case.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // fragment.remoteConfig is read again before every key. If it is null at any read, the
        // matching else branch throws, and any settings already copied stay in AdSettings.
        FirebaseRemoteConfig remoteConfig2 = fragment.remoteConfig;
        if (remoteConfig2 != null) {
            // Each boolean key goes into a static AdSettings field, so the value is kept at class
            // level after this fragment is gone and is overwritten on the next successful fetch.
            AdSettings.isOpenAppAdActive = remoteConfig2.getValue("is_open_app_ad_active").asBoolean();
            FirebaseRemoteConfig remoteConfig3 = fragment.remoteConfig;
            if (remoteConfig3 != null) {
                AdSettings.isSplashInterstitialActive = remoteConfig3.getValue("is_splash_interstitial_active").asBoolean();
                FirebaseRemoteConfig remoteConfig4 = fragment.remoteConfig;
                if (remoteConfig4 != null) {
                    AdSettings.isSplashNativeActive = remoteConfig4.getValue("is_splash_native_active").asBoolean();
                    FirebaseRemoteConfig remoteConfig5 = fragment.remoteConfig;
                    if (remoteConfig5 != null) {
                        // The home, hourly and daily native flags and the home banner flag are
                        // only stored here; this method never reads them back.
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
                                            // asLong is narrowed to int by the cast, so
                                            // out-of-range values wrap: a configured 4294967297
                                            // (2^32 + 1) is stored as 1, which then picks the
                                            // AdMob branch below.
                                            AdSettings.prioritySplashInterstitial = (int) remoteConfig10.getValue("priority_splash_interstitial").asLong();
                                            FirebaseRemoteConfig remoteConfig11 = fragment.remoteConfig;
                                            if (remoteConfig11 != null) {
                                                AdSettings.prioritySplashNative = (int) remoteConfig11.getValue("priority_splash_native").asLong();
                                                FirebaseRemoteConfig remoteConfig12 = fragment.remoteConfig;
                                                if (remoteConfig12 != null) {
                                                    // The home, hourly and daily priorities are only
                                                    // stored. Only prioritySplashInterstitial and
                                                    // prioritySplashNative drive the switches below.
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
                                                                    // With the interstitial inactive, isConfigChecked is
                                                                    // set before any load attempt. Nothing later in this
                                                                    // method sets it back to false, so it stays true
                                                                    // whatever branch runs below.
                                                                    if (!AdSettings.isSplashInterstitialActive) {
                                                                        fragment.isConfigChecked = true;
                                                                    }
                                                                    // With the splash native inactive, isSplashReady is
                                                                    // likewise preset to true before the native switch,
                                                                    // even if that switch later calls a loader.
                                                                    if (!AdSettings.isSplashNativeActive) {
                                                                        fragment.isSplashReady = true;
                                                                    }
                                                                    // Assigned inside the guard condition below and used
                                                                    // only within it, for reading ad unit IDs from
                                                                    // resources.
                                                                    Context context;
                                                                    // Both switches run only when fragment.isAdded() is
                                                                    // true and getContext() returns a context. Otherwise no
                                                                    // ad is requested and both flags keep the values set
                                                                    // just above.
                                                                    if (fragment.isAdded() && (context = fragment.getContext()) != null) {
                                                                        // Priority 1 loads AdMob, 2 loads Facebook; any other value skips the ad.
                                                                        switch (AdSettings.prioritySplashInterstitial) {
                                                                            // Priority 0 and any unlisted value both set
                                                                            // isConfigChecked without requesting an
                                                                            // interstitial.
                                                                            case 0:
                                                                                fragment.isConfigChecked = true;
                                                                                break;
                                                                            case 1:
                                                                                Log.d("AdsInformation", "Call Admob Splash Interstitial");
                                                                                // getActivity may return null. The AdMob call
                                                                                // receives it as it is, while the Facebook branch
                                                                                // checks for null itself.
                                                                                androidx.fragment.app.FragmentActivity admobActivity = fragment.getActivity();
                                                                                // Ad unit IDs come from string resources of the
                                                                                // context obtained in the guard, so they are only
                                                                                // read while the fragment is attached.
                                                                                String admobAdUnitId = context.getResources().getString(R.string.admob_interstitial_splash_ids);
                                                                                Intrinsics.checkNotNullExpressionValue(admobAdUnitId, "mContext.resources.getSt…_interstitial_splash_ids)");
                                                                                // The active, purchased and connected values are
                                                                                // passed to the AdMob loader without being tested
                                                                                // here, unlike the Facebook branch, which tests them
                                                                                // before loading.
                                                                                AdmobInterstitialLoader.loadInterstitial(admobActivity, admobAdUnitId, AdSettings.isSplashInterstitialActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashFragmentAdListener(fragment));
                                                                                break;
                                                                            case 2:
                                                                                Log.d("AdsInformation", "Call FB Splash Interstitial");
                                                                                androidx.fragment.app.FragmentActivity facebookActivity = fragment.getActivity();
                                                                                String facebookAdUnitId = context.getResources().getString(R.string.fb_interstitial_splash_ids);
                                                                                Intrinsics.checkNotNullExpressionValue(facebookAdUnitId, "mContext.resources.getSt…_interstitial_splash_ids)");
                                                                                // These values are captured in locals so that each
                                                                                // is read once, both for the guard below and for
                                                                                // nothing else in this branch.
                                                                                boolean isActive = AdSettings.isSplashInterstitialActive;
                                                                                boolean isPremium = fragment.appComponent.getRepository().isAppPurchased();
                                                                                boolean isOnline = fragment.isConnected();
                                                                                // The listener is created even when the guard below
                                                                                // fails, in which case it is dropped without any ad
                                                                                // request.
                                                                                SplashFullscreenAdListener splashFullscreenAdListener = new SplashFullscreenAdListener(fragment);
                                                                                // The Facebook path loads only with a non-null
                                                                                // activity, while online, non-premium and active,
                                                                                // and only while no Facebook interstitial is kept or loading.
                                                                                if (facebookActivity != null && isOnline && !isPremium && isActive && FacebookInterstitialListener.interstitialAd == null && !FacebookInterstitialListener.isLoading) {
                                                                                    // isLoading is set before the ad is built, so any later call
                                                                                    // fails the guard even before interstitialAd is assigned. The
                                                                                    // created ad is then kept in interstitialAd.
                                                                                    FacebookInterstitialListener.isLoading = true;
                                                                                    InterstitialAd interstitialAd = new InterstitialAd(facebookActivity, facebookAdUnitId);
                                                                                    FacebookInterstitialListener.interstitialAd = interstitialAd;
                                                                                    // The splash listener is wrapped in a
                                                                                    // FacebookInterstitialListener and attached to the
                                                                                    // load config before loadAd starts the request.
                                                                                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(splashFullscreenAdListener)).build());
                                                                                    break;
                                                                                }
                                                                                // When the guard fails, nothing is loaded and this
                                                                                // branch leaves isConfigChecked unchanged, so it
                                                                                // keeps whatever value was preset above.
                                                                                break;
                                                                            default:
                                                                                fragment.isConfigChecked = true;
                                                                                break;
                                                                        }
                                                                        // Runs after the interstitial switch in the same
                                                                        // guarded block, whatever that switch did. Each
                                                                        // branch shows or hides binding views before any
                                                                        // load, so the layout changes even when no loader is
                                                                        // present.
                                                                        switch (AdSettings.prioritySplashNative) {
                                                                            case 0:
                                                                                // Priority 0 marks the splash ready without loading
                                                                                // and hides the whole native container.
                                                                                fragment.isSplashReady = true;
                                                                                fragment.getBinding().adsContainerLayout.setVisibility(View.GONE);
                                                                                break;
                                                                            // The container is shown and the
                                                                            // Facebook placeholder is hidden, so only the AdMob
                                                                            // slot appears. With no admobNativeAdLoader nothing
                                                                            // loads and isSplashReady is not set in this branch.
                                                                            case 1:
                                                                                fragment.getBinding().adsContainerLayout.setVisibility(View.VISIBLE);
                                                                                Log.d("AdsInformation", "Call Admob Native");
                                                                                fragment.getBinding().fbPlaceHolder.setVisibility(View.GONE);
                                                                                AdmobNativeAdLoader admobNativeAdLoader = fragment.admobAdLoader;
                                                                                if (admobNativeAdLoader != null) {
                                                                                    // Container, placeholder and shimmer views are
                                                                                    // checked non-null before being handed over, so a
                                                                                    // missing binding view throws here rather than
                                                                                    // inside the loader.
                                                                                    LinearLayout admobContainer = fragment.getBinding().adsContainerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(admobContainer, "binding.adsContainerLayout");
                                                                                    FrameLayout admobPlaceHolder = fragment.getBinding().admobPlaceHolder;
                                                                                    Intrinsics.checkNotNullExpressionValue(admobPlaceHolder, "binding.admobPlaceHolder");
                                                                                    FrameLayout admobShimmer = fragment.getBinding().shimmerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(admobShimmer, "binding.shimmerLayout");
                                                                                    String admobNativeAdUnitId = context.getResources().getString(R.string.admob_native_splash_ids);
                                                                                    Intrinsics.checkNotNullExpressionValue(admobNativeAdUnitId, "mContext.resources.getSt….admob_native_splash_ids)");
                                                                                    // The same shimmer view serves both the AdMob and
                                                                                    // the Facebook branches; only the placeholder
                                                                                    // differs between them.
                                                                                    admobNativeAdLoader.loadNativeAd(admobContainer, admobPlaceHolder, admobShimmer, admobNativeAdUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), 2, fragment.isConnected(), new SplashNativeAdListener(fragment));
                                                                                    break;
                                                                                }
                                                                                break;
                                                                            // The Facebook counterpart of case 1: the AdMob
                                                                            // placeholder is hidden so only fbPlaceHolder can
                                                                            // show. With no facebookAdLoader, nothing loads and
                                                                            // this branch does not set isSplashReady.
                                                                            case 2:
                                                                                fragment.getBinding().adsContainerLayout.setVisibility(View.VISIBLE);
                                                                                Log.d("AdsInformation", "Call FB Splash Native");
                                                                                fragment.getBinding().admobPlaceHolder.setVisibility(View.GONE);
                                                                                NativeAdLoader nativeAdLoader = fragment.facebookAdLoader;
                                                                                if (nativeAdLoader != null) {
                                                                                    LinearLayout facebookContainer = fragment.getBinding().adsContainerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(facebookContainer, "binding.adsContainerLayout");
                                                                                    NativeAdLayout facebookPlaceHolder = fragment.getBinding().fbPlaceHolder;
                                                                                    Intrinsics.checkNotNullExpressionValue(facebookPlaceHolder, "binding.fbPlaceHolder");
                                                                                    FrameLayout facebookShimmer = fragment.getBinding().shimmerLayout;
                                                                                    Intrinsics.checkNotNullExpressionValue(facebookShimmer, "binding.shimmerLayout");
                                                                                    String facebookNativeAdUnitId = context.getResources().getString(R.string.fb_native_splash_ids);
                                                                                    Intrinsics.checkNotNullExpressionValue(facebookNativeAdUnitId, "mContext.resources.getSt…ing.fb_native_splash_ids)");
                                                                                    // Unlike the AdMob call, no extra int argument is
                                                                                    // passed, and the callback is a
                                                                                    // SplashBannerAdListener rather than a
                                                                                    // SplashNativeAdListener.
                                                                                    nativeAdLoader.loadNativeAd(facebookContainer, facebookPlaceHolder, facebookShimmer, facebookNativeAdUnitId, AdSettings.isSplashNativeActive, fragment.appComponent.getRepository().isAppPurchased(), fragment.isConnected(), new SplashBannerAdListener(fragment));
                                                                                    break;
                                                                                }
                                                                                break;
                                                                            // Any priority other than 0, 1 or 2, for example 5
                                                                            // or -1, is handled like 0: marked ready without
                                                                            // loading and the container hidden.
                                                                            default:
                                                                                fragment.isSplashReady = true;
                                                                                fragment.getBinding().adsContainerLayout.setVisibility(View.GONE);
                                                                                break;
                                                                        }
                                                                    }
                                                                    // Reset only after every key was read without a
                                                                    // throw, and also when the fragment was not attached
                                                                    // and no ad was requested.
                                                                    fragment.retryCount = 0;
                                                                    // The log lines read both values again from
                                                                    // remoteConfig instead of from AdSettings, and a
                                                                    // null remoteConfig at this point still throws.
                                                                    StringBuilder builder = new StringBuilder().append("is_splash_interstitial_active: ");
                                                                    FirebaseRemoteConfig remoteConfig17 = fragment.remoteConfig;
                                                                    if (remoteConfig17 != null) {
                                                                        builder.append(remoteConfig17.getValue("is_splash_interstitial_active").asBoolean());
                                                                        String message = builder.toString();
                                                                        Intrinsics.checkNotNullParameter(message, "msg");
                                                                        Log.d("RemoteConfigurationsTesting", message);
                                                                        StringBuilder nativeBuilder = new StringBuilder().append("priority_splash_native: ");
                                                                        FirebaseRemoteConfig remoteConfig18 = fragment.remoteConfig;
                                                                        if (remoteConfig18 != null) {
                                                                            // Logged with the same int narrowing as the stored
                                                                            // prioritySplashNative, so the log matches the value
                                                                            // that drove the native switch.
                                                                            nativeBuilder.append((int) remoteConfig18.getValue("priority_splash_native").asLong());
                                                                            String nativeMessage = nativeBuilder.toString();
                                                                            Intrinsics.checkNotNullParameter(nativeMessage, "msg");
                                                                            Log.d("RemoteConfigurationsTesting", nativeMessage);
                                                                        } else {
                                                                            // throwUninitializedPropertyAccessException always
                                                                            // throws. The throw null after it is never reached;
                                                                            // it only ends the branch so that no path falls
                                                                            // through.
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
            // The outermost null case: nothing has been copied into AdSettings yet when this
            // throws, so every setting keeps its earlier value.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
    }

    /**
     * Called on a pull-to-refresh gesture. It either starts one location fetch or only stops the
     * indicator.
     */
    @Override
    public final void onRefresh() {
        HomeFragment fragment = (HomeFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The refresh indicator is cleared at once, before any reload starts, rather than when the
        // data arrives.
        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        // Only a refresh while weatherLoaded is false triggers fetchLastLocation. Because the flag
        // is set before the call, a second swipe just clears the indicator until something else
        // resets weatherLoaded.
        if (!fragment.weatherLoaded) {
            fragment.weatherLoaded = true;
            fragment.fetchLastLocation();
        }
    }

    /**
     * The returned Boolean becomes the result of the continued task: true when the report was
     * enqueued, false otherwise.
     */
    @Override
    public final Object then(Task task) {
        ((ReportingCoordinator) this.owner).getClass();
        if (task.isSuccessful()) {
            // The result is read only on success. If the task's result is not a QueuedReport, the
            // cast throws.
            QueuedReport report = (QueuedReport) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.debug(new StringBuilder().append("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getId()).toString());
            // The report file is only touched after a successful enqueue. On failure it is kept on
            // disk.
            File reportFile = report.getReportFile();
            // delete reports failure by returning false rather than throwing, so a failed delete
            // is logged as a warning and the method still returns true.
            if (reportFile.delete()) {
                logger.debug(new StringBuilder().append("Deleted report file: ").append(reportFile.getPath()).toString());
            } else {
                logger.warn(new StringBuilder().append("Crashlytics could not delete report file: ").append(reportFile.getPath())
                        .toString(), null);
            }
            // The outcome of the file delete does not affect this value; only whether enqueueing
            // succeeded does.
            return true;
        }
        // getException carries the failure cause into the log, and the report file stays where it
        // was.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
