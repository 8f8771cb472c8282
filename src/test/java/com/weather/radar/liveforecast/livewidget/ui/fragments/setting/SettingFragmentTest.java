/*
 * Exercises SettingFragment in the HomeTestBase hosts and server. The unit tabs write to the
 * repository, and a later HomeFragment shows the saved units. The remove-ads button reads
 * purchases through BillingClient, and the app buttons start intents. Settings are added under the
 * tag SettingFragment, the tag HomeFragmentTest looks up. BillingClient's test purchases are
 * static, so the test that sets them clears them in finally.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.databinding.HomeBinding;
import app.databinding.UnitSettingsBinding;
import java.util.Collections;
import utils.Repository;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestBase.PlaceGeocoder.class)
public class SettingFragmentTest extends HomeTestBase {

    private static SettingFragment startSettings(FragmentActivity activity) {
        SettingFragment settings = new SettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, settings, "SettingFragment").commitNow();
        return settings;
    }

    /** Job 8: the tabs save °F, km and 24 h; Today then asks in imperial and shows km and the 24 h clock. */
    @Test
    public void tabsSaveTheUnitsTodayShows() throws Exception {
        FragmentActivity activity = host();
        SettingFragment settings = startSettings(activity);
        UnitSettingsBinding b = settings.getBinding();
        Repository repository = settings.appComponent.getRepository();
        // Temperature starts on tab 0 before anything is selected.
        assertEquals(0, b.tempTabLayout.getSelectedTabPosition());
        b.tempTabLayout.getTabAt(1).select();
        b.windTabLayout.getTabAt(1).select();
        b.timeTabLayout.getTabAt(1).select();
        // Selecting tab 1 on each layout must save 1 for temperature, distance and time format,
        // checked as one string.
        assertEquals("1 1 1", repository.getTemperatureUnit() + " " + repository.getDistanceUnit() + " " + repository.getTimeFormat());

        // A new host and home screen read the saved units: the same Lahore weather now shows 70°F,
        // a low of 53° F and sunset at 17:19, where the metric 12 h run showed 05:19 PM.
        HomeFragment home = startHome(host());
        HomeBinding h = home.getBinding();
        // Waits for both the unit and a filled sunset, so the assertions don't read the screen
        // before the weather is shown.
        waitFor(() -> "°F".contentEquals(h.tempUnit.getText()) && h.sunsetText.getText().toString().contains(":"));
        assertEquals("70°F", "" + h.tempText.getText() + h.tempUnit.getText());
        assertEquals("Low: 53° F|5km|17:19", "" + h.lowText.getText() + "|" + h.visibilityText.getText() + "|" + h.sunsetText.getText());
        // A new settings screen opens on time tab 1, so the choice is read back from the
        // repository and not just kept in the old tab.
        assertEquals(1, startSettings(host()).getBinding().timeTabLayout.getSelectedTabPosition());
    }

    /** Remove ads goes through billing: the stand-in answers unpaid, so the ads stay; a test's purchase removes them. */
    @Test
    public void removeAdsLeavesAdsOn() throws Exception {
        FragmentActivity activity = host();
        SettingFragment settings = startSettings(activity);
        // No purchases are set yet, so this click must leave the app unpurchased.
        settings.getBinding().removeAdsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.appComponent.getRepository().isAppPurchased());
        // One purchase whose JSON names this app's package; after the next click the repository
        // must record the app as purchased.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"packageName\":\"" + activity.getPackageName() + "\"}", "sig")));
        try {
            settings.getBinding().removeAdsButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.appComponent.getRepository().isAppPurchased());
        } finally {
            // The static purchases are cleared even if an assertion fails, so later tests see
            // none.
            BillingClient.setPurchasesForTest(null);
        }
    }

    /** About, Share, Feedback and Privacy policy fire their intents. */
    @Test
    public void appButtonsFireTheirIntents() {
        FragmentActivity activity = host();
        UnitSettingsBinding b = startSettings(activity).getBinding();
        ShadowActivity shadow = shadowOf(activity);
        b.aboutAppButton.performClick();
        // Each click is checked against the next started activity, in click order.
        Intent about = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        // About opens a view intent whose data ends with ?id= and this app's package.
        assertTrue(about.getDataString().endsWith("?id=" + activity.getPackageName()));
        b.shareAppButton.performClick();
        // Share starts a wrapper intent; the send intent itself travels in its EXTRA_INTENT extra.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        b.feedbackButton.performClick();
        Intent feedback = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // Feedback is a sendto intent whose data is mailto: followed by the feedback_email string.
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), feedback.getDataString());
        b.privacyPolicyButton.performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadow.getNextStartedActivity().getDataString());
    }
}
