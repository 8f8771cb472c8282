/*
 * Drives the splash activity under Robolectric through its screens and checks what each screen
 * shows and where it leads. Before each test, freshAdState clears the static ad fields and the
 * cached remote-config instance. A test may then write remote-config values to a temporary file
 * named by the remote.config system property. It then seeds the first-run preference and builds
 * the activity through start. From there, seconds advances the main looper's clock to reach timed
 * steps. After each test, clear removes the property and the test purchases, so one test's
 * settings never reach the next.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.adsconfig.AppOpenAdCallback;
import com.weather.radar.liveforecast.livewidget.adsconfig.AppOpenManager;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;
import com.weather.radar.liveforecast.livewidget.ui.activity.MainActivity;
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.ads.AdmobInterstitialLoader;
import app.ads.FacebookInterstitialListener;
import app.databinding.FragmentSplashSettingBinding;
import app.databinding.PermissionBase;
import app.databinding.SplashBase;
import billing.BillingManager;
import config.AdSettings;
import utils.Repository;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static ad fields and the remote-config instance are shared by every test in the process, so
     * each test resets them here to load its ads from nothing.
     */
    @Before
    public void freshAdState() throws Exception {
        // Sets the private static instance field to null by reflection, so no remote-config
        // instance carries over from an earlier test.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FacebookInterstitialListener.interstitialAd = null;
        FacebookInterstitialListener.isLoading = false;
        AdmobInterstitialLoader.interstitialAd = null;
        AdSettings.isOpenAppAdActive = false;
    }

    @After
    public void clear() {
        // Without this, a later test that never calls config would still see the previous test's
        // file path.
        System.clearProperty("remote.config");
        // Null resets the owned purchases to an empty list, so only purchaseHidesSplashAds runs
        // with a purchase.
        BillingClient.setPurchasesForTest(null);
    }

    /**
     * Writes newline-separated key=value lines to a new temporary file and points remote.config at
     * it; each test that uses it calls it before start, so the splash is built with these values.
     */
    private void config(String values) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), values);
        System.setProperty("remote.config", file.getPath());
    }

    /**
     * The flag is stored with commit, which writes synchronously, before the activity is built, so
     * the screen chosen depends on it; setup takes the activity through create, start and resume,
     * and idle runs tasks already posted to the main looper.
     */
    private static SplashActivity start(boolean firstRun) {
        new DIComponent().getRepository().getPreferences().edit().putBoolean("is_first_time_weather", firstRun).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The current screen is whichever fragment sits in fragment_container; tests cast it to the
     * type they expect, so a wrong screen fails with ClassCastException.
     */
    private static Fragment screen(SplashActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The paused main looper runs delayed tasks only when its clock moves, so this is how tests
     * reach steps scheduled n seconds ahead.
     */
    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /**
     * True only when the activity is finishing and its next started intent targets MainActivity;
     * getNextStartedActivity removes that intent from the queue, and a missing one throws
     * NullPointerException here.
     */
    private static boolean opensMain(SplashActivity activity) {
        return activity.isFinishing()
                && MainActivity.class.getName().equals(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** First run: setting screen, units saved, ad settings read, Start after 12 ticks opens main with the AdMob interstitial. */
    @Test
    public void firstRunShowsSettingScreenUntilStart() {
        SplashActivity activity = start(true);
        SplashSettingFragment fragment = (SplashSettingFragment) screen(activity);
        FragmentSplashSettingBinding binding = fragment.getBinding();
        // Selecting tab 1 in each unit tab layout must store 1 for temperature, distance and time
        // format, read back through a new repository.
        binding.tempTabLayout.getTabAt(1).select();
        binding.windTabLayout.getTabAt(1).select();
        binding.timeTabLayout.getTabAt(1).select();
        Repository repository = new DIComponent().getRepository();
        assertEquals(1, repository.getTemperatureUnit());
        assertEquals(1, repository.getDistanceUnit());
        assertEquals(1, repository.getTimeFormat());
        // With no remote.config file, the priorities are 1 for the interstitial and 2 for the
        // native ad, and priority 1 loads the AdMob interstitial during start.
        assertEquals(1, AdSettings.prioritySplashInterstitial);
        assertEquals(2, AdSettings.prioritySplashNative);
        assertTrue(AdmobInterstitialLoader.interstitialAd != null);

        // At 11 seconds the progress still shows; by 14 the start button has replaced it, so the
        // switch falls between the two.
        seconds(11);
        assertEquals(View.VISIBLE, binding.progressView.getVisibility());
        assertFalse(binding.startButton.getVisibility() == View.VISIBLE);
        seconds(3);
        assertEquals(View.GONE, binding.progressView.getVisibility());
        assertEquals(View.VISIBLE, binding.startButton.getVisibility());

        // The click's work is posted, so idle must run before checking that MainActivity opened
        // and that interstitialDone was set.
        binding.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opensMain(activity));
        assertTrue(fragment.interstitialDone);
    }

    /** Later runs: the splash screen with Next; back does nothing. */
    @Test
    public void laterRunShowsSplashScreenWithNext() {
        SplashActivity activity = start(false);
        SplashFragment fragment = (SplashFragment) screen(activity);
        SplashBase binding = fragment.getBinding();
        // Back is pressed while the splash is showing and must leave the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 14 seconds is past the point where configProgress hides and the Next button appears.
        seconds(14);
        assertEquals(View.GONE, binding.configProgress.getVisibility());
        assertEquals(View.VISIBLE, binding.nextButton.getVisibility());
        binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opensMain(activity));
    }

    /** Permission screen: Allow asks for fine location, Not now moves on to the setting screen. */
    @Test
    public void permissionScreenAsksOrMovesOn() {
        SplashActivity activity = start(true);
        // showFragment takes a screen key; the idle lets the fragment transaction commit before
        // the binding is read.
        activity.showFragment("permission_screen");
        shadowOf(Looper.getMainLooper()).idle();
        PermissionBase binding = ((SplashPermissionFragment) screen(activity)).getBinding();
        binding.allowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first permission of the last request, the one Allow made, is checked.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        binding.notNowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity) instanceof SplashSettingFragment);
    }

    /** Loading screen: after its short wait the splash opens the main screen. */
    @Test
    public void loadingScreenOpensMain() {
        SplashActivity activity = start(false);
        // 900 ms of clock time must be enough for the loading screen's wait to end and
        // MainActivity to start.
        activity.showFragment("loading_screen");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(opensMain(activity));
    }

    /** With both splash ads off, the progress ends at the first tick. */
    @Test
    public void progressEndsWhenAdsAreDone() throws Exception {
        // With both ads off and both priorities 1, the start button must appear after one second
        // instead of about twelve, and no AdMob interstitial is loaded.
        config("is_splash_interstitial_active=false\nis_splash_native_active=false\npriority_splash_interstitial=1\npriority_splash_native=1\n");
        FragmentSplashSettingBinding binding = ((SplashSettingFragment) screen(start(true))).getBinding();
        seconds(1);
        assertEquals(View.VISIBLE, binding.startButton.getVisibility());
        assertNull(AdmobInterstitialLoader.interstitialAd);
    }

    /** Priority 2 loads the Facebook interstitial, and Start shows it rather than AdMob's. */
    @Test
    public void interstitialFollowsPriority() throws Exception {
        // Priority 2 selects Facebook: its interstitial is already loaded when start returns,
        // while AdMob's stays null.
        config("is_splash_interstitial_active=true\npriority_splash_interstitial=2\n");
        SplashActivity activity = start(true);
        InterstitialAd facebook = FacebookInterstitialListener.interstitialAd;
        assertTrue(facebook.isAdLoaded());
        assertNull(AdmobInterstitialLoader.interstitialAd);
        seconds(14);
        ((SplashSettingFragment) screen(activity)).getBinding().startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // show clears the loaded flag, so isAdLoaded turning false proves the click showed the
        // Facebook ad.
        assertFalse(facebook.isAdLoaded());
        assertTrue(opensMain(activity));
    }

    /** A purchase (set by the test through billing) hides the splash ads and loads none. */
    @Test
    public void purchaseHidesSplashAds() throws Exception {
        // The purchase record carries this app's package name and a fixed signature.
        String json = "{\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName() + "\"}";
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(json, "sig")));
        // The BillingManager is built and the looper idled, so its posted billing callbacks run
        // before the splash starts; the instance itself is not kept.
        new BillingManager(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSplashSettingBinding binding = ((SplashSettingFragment) screen(start(true))).getBinding();
        // With the purchase, the ads container is gone at once, the start button comes after one
        // second, and neither interstitial exists.
        assertEquals(View.GONE, binding.adsContainerLayout.getVisibility());
        seconds(1);
        assertEquals(View.VISIBLE, binding.startButton.getVisibility());
        assertNull(AdmobInterstitialLoader.interstitialAd);
        assertNull(FacebookInterstitialListener.interstitialAd);
    }

    /** App-open ad: loaded when main starts after the splash, shown on the first return, never over a later splash. */
    @Test
    public void appOpenAdShowsOnReturnToMainNotOverTheSplash() {
        // The manager is made on the application before any activity exists, and its appOpenAd
        // field is read directly below.
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        new DIComponent().getRepository().getPreferences().edit().putBoolean("is_first_time_weather", false).commit();
        // The controller is kept so the splash can later be taken through pause, stop and destroy.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        seconds(14);
        ((SplashFragment) screen(splash.get())).getBinding().nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity is built from the intent the splash started; once the splash is torn down,
        // the ad must be loaded but not shown, so it has no content callback.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNull(loaded.getFullScreenContentCallback());

        // Sending main to the background and back must show the loaded ad, which gives it an
        // AppOpenAdCallback.
        main.pause().stop().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded.getFullScreenContentCallback() instanceof AppOpenAdCallback);
        AppOpenAd next = manager.appOpenAd;
        // After main is destroyed, a new splash must not show the ad the manager now holds, so its
        // callback stays null.
        main.pause().stop().destroy();
        start(false);
        assertNull(next.getFullScreenContentCallback());
    }
}
