/*
 * Gives the screen tests a common starting point before each test. It starts a weather server
 * loaded from the places file and points the WeatherHosts property at it. It puts the device clock
 * in Asia/Karachi and the US locale, grants fine location, and enables the GPS provider with a
 * Lahore fix and a Mall Road address. Static helpers let a test change the fix or the address
 * mid-test, build a host activity, add a HomeFragment and poll until the screen has loaded.
 * tearDown stops the server and restores the property and the time zone.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.databinding.HomeBinding;
import weatherserver.WeatherServer;

/** The weather server, a granted location in Lahore and its address: what the screens start from. */
public abstract class HomeTestBase {
    /**
     * The zone in force when the class loads, kept so tearDown can undo the Asia/Karachi default
     * that setUp installs; without it later tests would format times in that zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * Started in each setUp and stopped in tearDown; subclasses build URLs from it.
     */
    protected WeatherServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0, Path.of("stubs/weather-server/places.csv"));
        System.setProperty(WeatherHosts.PROPERTY, server.url());
        // Sunrise and sunset are shown on the device clock: put the device in Lahore's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        // The US locale keeps the AM/PM markers and number formatting in line with expected
        // strings such as 06:58 AM.
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The Lahore fix and the Mall Road address are what the tests' expected values are for; a
        // test may replace either afterwards.
        setLocation(31.5497, 74.3436);
        geocode("Mall Road", "Punjab");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(WeatherHosts.PROPERTY);
        TimeZone.setDefault(ZONE);
    }

    /**
     * Replaces the GPS provider's last known fix; a test can call it mid-test, as the refresh to
     * Karachi does, and the next location read gets the new fix.
     */
    public static void setLocation(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Builds one US address whose line is street, Lahore, region, Pakistan, e.g. "Mall Road,
     * Lahore, Punjab, Pakistan", and makes it the only result of every lookup.
     */
    public static void geocode(String street, String region) {
        Address address = new Address(Locale.US);
        address.setThoroughfare(street);
        address.setAdminArea(region);
        address.setAddressLine(0, street + ", Lahore, " + region + ", Pakistan");
        PlaceGeocoder.places = Collections.singletonList(address);
    }

    /** Every Geocoder the screens make answers with the test's address (Robolectric's keeps one list per instance). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so one value covers every Geocoder instance; geocode overwrites it, and setUp
         * calls geocode so each test starts from Mall Road.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates and maxResults are ignored, so a refresh to Karachi still names the
            // place from the last geocode call.
            return places;
        }
    }

    /** An activity with the main screen's fragment container, as MainActivity has. */
    public static FragmentActivity host() {
        // The activity is set up first, then its content is replaced by a FrameLayout with the
        // container id, so fragments added to R.id.container have a parent view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);
        return activity;
    }

    public static HomeFragment startHome(FragmentActivity activity) {
        HomeFragment home = new HomeFragment();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, home).commitNow();
        return home;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for at most ten seconds and returns either way; on a timeout it is the caller's
        // next assertion that fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the paused main looper by 100 ms so posted callbacks and timers
            // run, then sleeps 20 ms of real time so background threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Joins the Today fields with | in screen order; temperature and unit share one field, so 21
     * and °c give 21°c.
     */
    static String text(HomeFragment home) {
        HomeBinding b = home.getBinding();
        return "" + b.tempText.getText() + b.tempUnit.getText() + "|" + b.descriptionText.getText() + "|" + b.feelsLikeText.getText()
                + "|" + b.lowText.getText() + "|" + b.highText.getText() + "|" + b.humidityText.getText()
                + "|" + b.pressureText.getText() + "|" + b.visibilityText.getText() + "|" + b.windText.getText()
                + "|" + b.sunriseText.getText() + "|" + b.sunsetText.getText() + "|" + b.cloudsText.getText();
    }
}
