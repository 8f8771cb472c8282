/*
 * Drives HomeFragment in the Robolectric hosts that HomeTestBase builds, against the weather
 * server it starts for each test, and checks what the screen shows. Each test starts the screen
 * with startHome, then polls with waitFor until the weather and address loads have reached the
 * binding. The tests change shared device state as they go: the last GPS fix, permissions, the
 * provider switch, the network, the WeatherHosts property and static AdSettings flags. A later
 * case in a test keeps whatever the earlier steps left in place. The PlaceGeocoder shadow makes
 * every address lookup return the address set by geocode.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.home;

import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.volleyThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;
import com.weather.radar.liveforecast.livewidget.ui.fragments.radar.RadarFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.databinding.HomeBinding;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;
import config.AdSettings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestBase.PlaceGeocoder.class)
public class HomeFragmentTest extends HomeTestBase {

    /** Job 4: Lahore in metric, km and 12 h: every field, the place, the map; refresh, Details, menu. */
    @Test
    public void todayFillsItsFieldsFromTheWeatherServer() throws Exception {
        // Unit 1 is saved before the screen starts, so the first load already uses it; the
        // expected strings below show it in km: visibility 5km and wind 9.4km/h.
        new DIComponent().getRepository().setDistanceUnit(1);
        // Baseline taken before the screen exists, so the difference checked after the refresh
        // counts only what this screen's two loads added.
        long threads = volleyThreads();
        FragmentActivity activity = host();
        HomeFragment home = startHome(activity);
        GoogleMap map = new GoogleMap();
        // The map is passed in directly, so the later check of its camera target sees where the
        // screen moved it.
        home.onMapReady(map);
        HomeBinding b = home.getBinding();
        // Both conditions are needed because the weather fields and the geocoded place are
        // separate results, and asserting after only one of them could read a half-filled screen.
        waitFor(() -> "20%".contentEquals(b.cloudsText.getText()) && "Mall Road".contentEquals(b.locationText.getText()));
        // Fields are joined by text(): temperature and unit have no separator, so 21 and °c read
        // as 21°c, and sunrise and sunset are on the 12 h clock.
        assertEquals("21°c|haze|20° c|Low: 12° c|High: 24° c|52%|1016hPa|5km|9.4km/h|06:58 AM|05:19 PM|20%", text(home));
        // The clock follows the current time, so only its shape is checked: a two-digit hour and
        // minute and an AM or PM suffix.
        assertTrue(b.timeText.getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals("Mall Road", b.locationText.getText().toString());
        // The camera is centred on the fix from setUp, so its latitude must be 31.5497 to within
        // 1e-6.
        assertEquals(31.5497, map.getCameraPosition().target.latitude, 1e-6);

        // Pull to refresh takes the location again: now Karachi.
        setLocation(24.8607, 67.0011);
        // The refresh listener is read from the layout's private field and called directly, which
        // runs the handler a pull gesture would without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(b.swipeRefreshLayout)).onRefresh();
        // Only the temperature is awaited: it must change from 21 to 26 once the Karachi weather
        // arrives.
        waitFor(() -> "26".contentEquals(b.tempText.getText()));
        assertEquals("26", b.tempText.getText().toString());
        // Both fixes went through the screen's one queue.
        assertEquals(4, volleyThreads() - threads);

        // The Details click and the settings menu item are checked together below: the settings
        // screen must be found under its tag, and exactly one RadarFragment must be among the
        // manager's fragments.
        b.detailsText.performClick();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.btn_setting));
        // Flushes the transactions the click and the menu handler committed, so the fragment
        // lookups below see them.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SettingFragment") instanceof SettingFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RadarFragment).count());
    }

    /** A server error shows "----"; without a location or a connection "----" and "No weather information". */
    @Test
    public void errorsShowNoWeather() throws Exception {
        // An extra path segment on the server URL makes the weather requests fail, which drives
        // the screen to its placeholder; tearDown clears the property.
        System.setProperty(WeatherHosts.PROPERTY, server.url() + "/missing");
        HomeFragment home = startHome(host());
        HomeBinding b = home.getBinding();
        waitFor(() -> "----".contentEquals(b.tempText.getText()));
        assertEquals("----", b.tempText.getText().toString());

        // The bad server URL stays set from here on, and with no last fix the screen also has no
        // place to name.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        HomeFragment nowhere = startHome(host());
        waitFor(() -> "No weather information".contentEquals(nowhere.getBinding().locationText.getText()));
        assertEquals("----", nowhere.getBinding().tempText.getText().toString());

        // The offline case also keeps the missing fix and the bad URL from the steps above, so all
        // three failures hold at once.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeFragment offline = startHome(host());
        waitFor(() -> "----".contentEquals(offline.getBinding().tempText.getText()));
        assertEquals("----|No weather information",
                "" + offline.getBinding().tempText.getText() + "|" + offline.getBinding().locationText.getText());
    }

    /** A geocoder address without street or region names the place "Unknown Place". */
    @Test
    public void placeWithoutStreetOrRegionIsUnknown() throws Exception {
        // With null street and region, the address line reads "null, Lahore, null, Pakistan" by
        // string concatenation, and the screen must fall back to Unknown Place.
        geocode(null, null);
        HomeFragment home = startHome(host());
        waitFor(() -> "Unknown Place".contentEquals(home.getBinding().locationText.getText()));
        assertEquals("Unknown Place", home.getBinding().locationText.getText().toString());
    }

    /** Without permission the screen asks; with location off the dialog's Proceed opens location settings. */
    @Test
    public void locationPermissionAndSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With fine location denied, starting the screen must make the activity request that
        // permission, as the first one in the request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity asking = host();
        startHome(asking);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted again but the GPS provider is switched off, so the screen must
        // show its dialog instead of loading.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FragmentActivity activity = host();
        startHome(activity);
        // The main looper is idled so that any posted work has run before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnProceed).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    /** Job 9, Today: the AdMob native shows as the ad settings say; a purchase hides it. */
    @Test
    public void nativeAdFollowsSettingsAndPurchase() throws Exception {
        // AdSettings fields are static and outlive the test, so the finally block puts them back
        // to 0 and false even if an assertion fails.
        AdSettings.priorityHomeNative = 1;
        AdSettings.isHomeNativeActive = true;
        try {
            HomeBinding shown = startHome(host()).getBinding();
            // Waiting for a child keeps the assertions from checking the placeholder before the ad
            // view has been added.
            waitFor(() -> shown.admobPlaceHolder.getChildCount() > 0);
            assertEquals(View.VISIBLE, shown.adsContainerLayout.getVisibility());
            assertEquals(1, shown.admobPlaceHolder.getChildCount());
            // The purchase flag is set on the repository; a fresh screen in a new host reads it
            // and hides the whole ads container.
            new DIComponent().getRepository().setAppPurchased(true);
            assertEquals(View.GONE, startHome(host()).getBinding().adsContainerLayout.getVisibility());
        } finally {
            AdSettings.priorityHomeNative = 0;
            AdSettings.isHomeNativeActive = false;
        }
    }
}
