/*
 * Tests the weekly screen, FragmentDaily, against a local weather server that starts before each
 * test and stops after it, with WeatherHosts pointed at it through a system property. Static
 * helpers set the scene: placeDevice grants location and fixes a GPS position and the geocoder's
 * answer, show hosts a fragment in a bare activity, grantAtThePrompt answers the permission
 * request, and await runs the main looper until a condition holds. Expected values come from the
 * same server through forecast, so the tests compare screen text with what the server serves and
 * not with fixed numbers.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentDailyBinding;
import config.AdSettings;
import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentDailyTest.PlaceGeocoder.class)
public class FragmentDailyTest {
    /** Every Geocoder the app makes finds the addresses a test sets (Robolectric's keeps them per instance). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so every Geocoder instance sees what placeDevice stores; empty until a test sets
         * it.
         */
        public static List<Address> addresses = List.of();
        /**
         * When set, every lookup throws it instead of returning addresses; the test that sets it
         * clears it in finally, because a static field outlives the test.
         */
        public static IOException failure;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            // The failure is checked first, so it wins over any stored addresses; latitude,
            // longitude and max are ignored.
            if (failure != null) throw failure;
            return addresses;
        }
    }

    public static final String LAHORE = "Mall Road, Lahore, Punjab, Pakistan";
    /**
     * startWeatherServer replaces this for each test, and its URL is what the app's hosts point
     * at.
     */
    public static WeatherServer server;

    @Before
    public void startServer() throws Exception {
        startWeatherServer();
    }

    public static void startWeatherServer() throws Exception {
        // The relative path is resolved against the working directory.
        server = WeatherServer.start(0, Path.of("stubs/weather-server/places.csv"));
        // Setting the property sends every weather, forecast and icon request from WeatherHosts to
        // the stub.
        System.setProperty(WeatherHosts.PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        stopWeatherServer();
    }

    public static void stopWeatherServer() {
        // The property is cleared before the server stops, so a URL pointing at a stopped server
        // is not left set.
        System.clearProperty(WeatherHosts.PROPERTY);
        server.stop();
    }

    /** Grants location, puts the device in Lahore with GPS on, and has the geocoder name the address. */
    public static Location placeDevice(String addressLine) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a last known fix, so a location is available as soon as the
        // screen asks for one.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5497);
        location.setLongitude(74.3436);
        // The fix is stamped with the current time rather than time zero.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.getDefault());
        // Every test's address has Mall Road as its thoroughfare, which the weekly test expects as
        // the location name; only the address line changes between tests.
        address.setThoroughfare("Mall Road");
        address.setAdminArea("Punjab");
        address.setAddressLine(0, addressLine);
        PlaceGeocoder.addresses = List.of(address);
        return location;
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its view and binding exist when show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Shows the screen without location, then grants it at the system prompt that the screen asked for. */
    public static <F extends Fragment> F grantAtThePrompt(F screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Denying first makes the screen ask for location, which leaves a request for the test to
        // answer.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        F fragment = show(screen);
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result goes to the activity with the request's own code, as the system prompt would
        // deliver it, so the screen's handler sees a matching answer.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        return fragment;
    }

    /** Runs the main looper while Volley and the coroutines work, until done (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The ten-second deadline counts from the first call, and the assertion fails the test
        // once it has passed.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper's clock by 100 ms to run posted and delayed work, then
            // sleeps 20 ms so that network and coroutine threads get time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Live Volley network threads: each started queue has four. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    public static JSONObject forecast(String q, int days) throws Exception {
        // The place name is URL-encoded, so names with spaces or commas still form a valid query.
        URL url = new URL(server.url() + "/v1/forecast.json?key=k&days=" + days + "&q=" + URLEncoder.encode(q, "UTF-8"));
        try (InputStream in = url.openStream()) {
            // The whole body is read and parsed as one JSON object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Job 5: current weather and place, and the seven days' averages in the chosen unit (°F) under labels true on any day. */
    @Test
    public void weeklyShowsWeatherPlaceAndSevenDays() throws Exception {
        placeDevice(LAHORE);
        new DIComponent().getRepository().setTemperatureUnit(1);
        FragmentDaily fragment = show(new FragmentDaily());
        FragmentDailyBinding binding = fragment.getBinding();
        TextView[] days = {binding.tvDay1, binding.tvDay2, binding.tvDay3, binding.tvDay4, binding.tvDay5,
                binding.tvDay6, binding.tvDay7};
        // The placeholder is read before loading, so the wait can tell when day seven changes.
        String placeholder = days[6].getText().toString();
        await(() -> !days[6].getText().toString().equals(placeholder)
                && binding.tvTemperature.getText().toString().equals("70")
                && binding.tvLocationName.getText().toString().equals("Mall Road"));
        JSONObject expected = forecast("Lahore", 7);
        for (int i = 0; i < 7; i++) {
            // Each day's text must equal avgtemp_f at the same index of the server's seven-day
            // forecast; for example, the first day is compared with forecastday[0].
            assertEquals(expected.getJSONObject("forecast").getJSONArray("forecastday").getJSONObject(i)
                    .getJSONObject("day").getString("avgtemp_f"), days[i].getText().toString());
        }
        View root = fragment.requireView();
        // The labels are fixed words by position, Today, Tomorrow and Day 7, so the test does not
        // depend on the weekday.
        assertEquals("Today", ((TextView) root.findViewById(R.id.tv_sun)).getText().toString());
        assertEquals("Tomorrow", ((TextView) root.findViewById(R.id.tv_mon)).getText().toString());
        assertEquals("Day 7", ((TextView) root.findViewById(R.id.tv_sat)).getText().toString());
        assertEquals("°F", binding.tvTemperatureUnit.getText().toString());
        assertEquals("haze", binding.tvDescription.getText().toString());
    }

    /** A failed current-weather request shows "----". */
    @Test
    public void weatherErrorShowsPlaceholder() throws Exception {
        placeDevice(LAHORE);
        // Points the hosts at a path the stub does not serve, so the current-weather request
        // fails; the @After step clears the property.
        System.setProperty(WeatherHosts.PROPERTY, server.url() + "/gone");
        FragmentDailyBinding binding = show(new FragmentDaily()).getBinding();
        await(() -> binding.tvTemperature.getText().toString().equals("----"));
    }

    /** Job 9: the Weekly native ad follows the ad settings, and a purchase hides it. */
    @Test
    public void weeklyNativeAdFollowsSettingsAndPurchase() throws Exception {
        AdSettings.priorityDailyNative = 1;
        AdSettings.isDailyNativeActive = true;
        try {
            FragmentDailyBinding shown = show(new FragmentDaily()).getBinding();
            // The native ad is loaded into admobPlaceHolder as its only child.
            await(() -> shown.admobPlaceHolder.getChildCount() == 1);
            assertEquals(View.VISIBLE, shown.adsContainerLayout.getVisibility());
            new DIComponent().getRepository().setAppPurchased(true);
            // Because the purchase is set before the second screen is created, the container is
            // gone at once, with no wait.
            assertEquals(View.GONE, show(new FragmentDaily()).getBinding().adsContainerLayout.getVisibility());
        } finally {
            // AdSettings fields are static, so they are restored even when an assertion fails.
            AdSettings.priorityDailyNative = 0;
            AdSettings.isDailyNativeActive = false;
        }
    }

    /** After a denial the rationale dialog shows: Done asks for location again, Cancel only closes. */
    @Test
    public void rationaleDoneAsksAgainAndCancelCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // With the rationale flag on, the screen shows its dialog instead of requesting permission
        // right away.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        FragmentActivity activity = show(new FragmentDaily()).requireActivity();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog, and no permission request has been made.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A new screen is shown because the first dialog was dismissed; it brings a fresh dialog
        // for the Done path.
        FragmentActivity second = show(new FragmentDaily()).requireActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done asks for fine location with request code 3.
        assertEquals(3, shadowOf(second).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Location granted at the system prompt: the screen hears the answer and loads the weather. */
    @Test
    public void grantAtThePromptLoadsTheWeather() throws Exception {
        placeDevice(LAHORE);
        new DIComponent().getRepository().setTemperatureUnit(1);
        FragmentDaily fragment = grantAtThePrompt(new FragmentDaily());
        // 70 is the °F temperature, and it appears only after the granted answer has reached the
        // screen and the weather has loaded.
        await(() -> fragment.getBinding().tvTemperature.getText().toString().equals("70"));
    }

    /** A failed address lookup (an I/O error) reaches the screen's handler in both lookups, and nothing crashes. */
    @Test
    public void failedAddressLookupIsHandled() throws Exception {
        placeDevice(LAHORE);
        PlaceGeocoder.failure = new IOException("offline");
        try {
            show(new FragmentDaily());
            // Two log lines mentioning offline show that both address lookups met the failure and
            // reached the handler that logs under WeatherTag.
            await(() -> ShadowLog.getLogsForTag("WeatherTag").stream().filter(l -> l.msg.contains("offline")).count() == 2);
        } finally {
            PlaceGeocoder.failure = null;
        }
    }

    /** A place outside GMT+5: its hours start at its own hour; the three requests share one queue, stopped with the screen. */
    @Test
    public void hoursStartAtThePlacesHourThroughOneQueue() throws Exception {
        // The coordinates are still the Lahore ones that placeDevice sets; only the address line
        // names London.
        placeDevice("Oxford Street, London, UK");
        new DIComponent().getRepository().setTemperatureUnit(1);
        // Threads are counted before the screen starts, so the difference belongs to this screen
        // alone.
        long before = volleyThreads();
        FragmentDaily fragment = show(new FragmentDaily());
        TextView lastDay = fragment.getBinding().tvDay7;
        String placeholder = lastDay.getText().toString();
        await(() -> !fragment.hourlyList.isEmpty() && !lastDay.getText().toString().equals(placeholder)
                && fragment.getBinding().tvTemperature.getText().toString().equals("70"));
        // The first hourly entry is the current hour in London as two digits followed by :00, for
        // example 09:00 at 9 a.m. there.
        assertEquals(String.format("%02d:00", ZonedDateTime.now(ZoneId.of("Europe/London")).getHour()), fragment.hourlyList.get(0).time);
        // Four more dispatcher threads mean one queue for all three requests, since each queue has
        // four threads.
        assertEquals(4, volleyThreads() - before);
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the screen must stop its queue, so the count returns to where it started.
        await(() -> volleyThreads() == before);
    }
}
