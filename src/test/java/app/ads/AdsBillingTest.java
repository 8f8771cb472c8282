/*
 * Robolectric tests of the ad and billing code: BillingManager setting the purchase flag in
 * Repository, AdmobNativeAdLoader showing or hiding its container, NativeAdLoader replacing an
 * earlier ad, AdmobInterstitialLoader keeping a loaded ad in a static field, and AppOpenManager
 * loading nothing once the app is purchased. Each test records callback names in the shared events
 * list and compares them in order. Every step that starts asynchronous work is followed by idling
 * the main looper, so posted callbacks have run before the asserts. Static state that outlives a
 * test is reset after each one.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.ads.NativeAdLayout;
import com.onesignal.d3_2;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adlisteners.InterstitialCallback;
import com.weather.radar.liveforecast.livewidget.adsconfig.AppOpenManager;
import config.AdSettings;
import com.weather.radar.liveforecast.livewidget.ui.activity.MainActivity;
import adlisteners.NativeCallback;
import billing.BillingManager;
import utils.Repository;

@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {
    /**
     * JUnit builds a new instance for each test, so the activity and the events list start fresh
     * every time.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    /**
     * The purchase flag that BillingManager writes is read back through this repository.
     */
    private final Repository repository = new DIComponent().getRepository();
    private final List<String> events = new ArrayList<>();

    /**
     * Resets the purchase list fed to BillingClient, the static interstitial and the app-open
     * switch. Without this, a purchase or a kept ad from one test would show up in the next.
     */
    @After
    public void noPurchases() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
        AdmobInterstitialLoader.interstitialAd = null;
        AdSettings.isOpenAppAdActive = false;
    }

    /** Billing answers unpaid; only a purchase of this app (set by the test) marks it purchased. */
    @Test
    public void billingKeepsUnpaidUntilTheAppIsBought() throws Exception {
        // No purchase has been set for this test yet, so the flag has to stay false.
        new BillingManager(activity);
        // Runs the billing callbacks queued on the main thread before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.isAppPurchased());
        // The purchase JSON names this activity's package and the product "remove_ads". A second
        // BillingManager is created after this so that it queries the new list.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"packageName\":\"" + activity.getPackageName() + "\",\"productId\":\"remove_ads\"}", "sig")));
        new BillingManager(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.isAppPurchased());
    }

    /**
     * Records only the event name, so a test can check which callbacks fired and in what order.
     */
    private final NativeCallback nativeCallback = new NativeCallback() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(String errorMessage) { events.add("failed"); }
        public void onAdClosed() { events.add("closed"); }
    };

    /** A purchased app (or an ad turned off) requests no native ad and hides its place. */
    @Test
    public void nativeAdLoadsOnlyWhenAllowed() {
        LinearLayout container = new LinearLayout(activity);
        FrameLayout placeHolder = new FrameLayout(activity);
        FrameLayout loading = new FrameLayout(activity);
        AdmobNativeAdLoader loader = new AdmobNativeAdLoader(activity);
        // These two calls differ from the loading call only in the two booleans after the unit id.
        // Neither call may produce an event, and both must leave the container GONE.
        loader.loadNativeAd(container, placeHolder, loading, "unit", true, true, 2, true, nativeCallback);
        loader.loadNativeAd(container, placeHolder, loading, "unit", false, false, 2, true, nativeCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(events.isEmpty());
        // With true then false, the ad loads. The container becomes visible, the loading view is
        // hidden, one child is placed in the placeholder, and exactly one "loaded" event is
        // recorded.
        loader.loadNativeAd(container, placeHolder, loading, "unit", true, false, 2, true, nativeCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(1, placeHolder.getChildCount());
        assertEquals(List.of("loaded"), events);
    }

    /** A second Facebook native ad into the same layout takes the place of the first. */
    @Test
    public void facebookNativeAdReplacesTheEarlierOne() {
        LinearLayout container = new LinearLayout(activity);
        NativeAdLayout adLayout = new NativeAdLayout(activity);
        NativeAdLoader loader = new NativeAdLoader(activity);
        // Loads into the same NativeAdLayout twice, idling after each load so the first ad is in
        // place before the second arrives. A child count of 1 shows the second ad replaced the
        // first instead of being added beside it.
        for (int i = 0; i < 2; i++) {
            loader.loadNativeAd(container, adLayout, new FrameLayout(activity), "unit", true, false, true, new d3_2());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adLayout.getChildCount());
    }

    /** The splash interstitial is kept once loaded, and showing it reports its close. */
    @Test
    public void interstitialIsKeptAndClosedWhenShown() {
        InterstitialCallback callback = new InterstitialCallback() {
            public void onAdFailed(String errorMessage) { events.add("failed"); }
            public void onAdClosed() { events.add("closed"); }
        };
        // With true, true the loader keeps nothing. With true, false the ad is stored in the
        // static field.
        AdmobInterstitialLoader.loadInterstitial(activity, "unit", true, true, true, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdmobInterstitialLoader.interstitialAd);
        AdmobInterstitialLoader.loadInterstitial(activity, "unit", true, false, true, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdmobInterstitialLoader.interstitialAd);
        // The callback returns kotlin.Unit because showInterstitial takes a Kotlin function. It
        // must run after the close is reported, giving the order "closed", "done", and the static
        // field is empty once the ad has been shown.
        AdmobInterstitialLoader.showInterstitial(activity, () -> {
            events.add("done");
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed", "done"), events);
        assertNull(AdmobInterstitialLoader.interstitialAd);
    }

    /** A purchased app loads no app-open ad when the main screen starts. */
    @Test
    public void appOpenAdNotLoadedWhenPurchased() {
        // Turns the app-open switch on, so the purchase flag is the only thing that can stop the
        // load.
        AdSettings.isOpenAppAdActive = true;
        repository.setAppPurchased(true);
        // The manager is built on the application before MainActivity starts, so the activity's
        // setup is what would trigger a load.
        AppOpenManager purchased = new AppOpenManager(activity.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(purchased.appOpenAd);
    }
}
