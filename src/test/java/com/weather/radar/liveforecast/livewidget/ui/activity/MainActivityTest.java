/*
 * Checks the main activity: its status bar, action bar and first screen, and the home banner ad,
 * which shows only when the settings turn it on and no purchase exists. It also checks that the
 * bottom tabs and the settings entry swap screens within one container. AdSettings and the billing
 * test purchases are static, so the @After step resets both to keep one test's setup out of the
 * next.
 */
package com.weather.radar.liveforecast.livewidget.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.databinding.MainBindingBase;
import billing.BillingManager;
import config.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void clear() {
        BillingClient.setPurchasesForTest(null);
        AdSettings.isHomeBannerActive = false;
    }

    /**
     * Starts MainActivity, lets queued work run and returns the data binding of the content view's
     * first child; the activity itself comes back through out[0], since the method can return only
     * one value.
     */
    private static MainBindingBase start(MainActivity[] out) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        out[0] = main;
        // DataBindingUtil.getBinding returns the binding attached to that root view, which is how
        // the tests reach bottomNavigation and adContainer.
        return DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Status bar colour, toolbar as action bar, Today first, and the banner when active, online and unpaid. */
    @Test
    public void mainScreenOpensTodayWithTheBanner() {
        AdSettings.isHomeBannerActive = true;
        MainActivity[] main = new MainActivity[1];
        MainBindingBase binding = start(main);
        assertEquals(ContextCompat.getColor(main[0], R.color.colorPrimaryVariantDark), main[0].getWindow().getStatusBarColor());
        assertNotNull(main[0].getSupportActionBar());
        assertTrue(main[0].getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // With the flag on and no purchase, the container is shown and holds the AdView.
        assertEquals(View.VISIBLE, binding.adContainer.getVisibility());
        assertTrue(binding.adContainer.getChildAt(0) instanceof AdView);
    }

    /** The banner stays hidden when remote config turns it off or the app is purchased. */
    @Test
    public void bannerHiddenWhenInactiveOrPurchased() throws Exception {
        MainActivity[] main = new MainActivity[1];
        // With the flag left false, the banner stays hidden.
        assertEquals(View.GONE, start(main).adContainer.getVisibility());

        AdSettings.isHomeBannerActive = true;
        // The purchase names this app's package, so it counts as a purchase of this app.
        String json = "{\"packageName\":\"" + RuntimeEnvironment.getApplication().getPackageName() + "\"}";
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(json, "sig")));
        // The BillingManager is created only for what it does on creation with the test purchases;
        // idling the looper lets that finish before the next start.
        new BillingManager(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, start(main).adContainer.getVisibility());
    }

    /** Each tab's screen takes the place of the one before, so one screen stays in the container; each has the settings entry. */
    @Test
    public void tabsReplaceTheScreen() {
        MainActivity[] main = new MainActivity[1];
        MainBindingBase binding = start(main);
        // Settings is opened from each of these tabs, which checks that every tab's menu carries
        // the settings entry.
        for (int tab : new int[]{R.id.graph_icon, R.id.location_3, R.id.radar_icon}) {
            binding.bottomNavigation.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(main[0]).clickMenuItem(R.id.btn_setting));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main[0].getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
        }
        binding.bottomNavigation.setSelectedItemId(R.id.calendar);
        shadowOf(Looper.getMainLooper()).idle();
        int inContainer = 0;
        for (Fragment fragment : main[0].getSupportFragmentManager().getFragments()) {
            // Counting the fragments placed in container catches screens that were added instead
            // of replaced.
            if (fragment.getId() == R.id.container) inContainer++;
        }
        assertEquals(1, inContainer);
        assertTrue(main[0].getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
