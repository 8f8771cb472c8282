/*
 * Checks that RadarFragment's web view loads a radar URL built from the WeatherHosts property and
 * the coordinates in LocationStore, both set before the fragment is added.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.radar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import locationutils.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class RadarFragmentTest {

    @After
    public void clearServer() {
        // System properties last for the whole JVM, so the host set by the test is cleared for
        // later tests.
        System.clearProperty(WeatherHosts.PROPERTY);
    }

    /** Job 7: the web view loads the radar page of the stored location from the weather server setting. */
    @Test
    public void radarLoadsThePageOfTheStoredLocation() {
        System.setProperty(WeatherHosts.PROPERTY, "http://127.0.0.1:8089");
        // Static coordinates the screen reads; together with the host above they give
        // /radar?lat=31.5497&lon=74.3436.
        LocationStore.latitude = 31.5497;
        LocationStore.longitude = 74.3436;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadarFragment radar = new RadarFragment();
        // commitNow creates the view at once, so the last loaded URL can be checked straight
        // afterwards.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, radar).commitNow();
        assertEquals("http://127.0.0.1:8089/radar?lat=31.5497&lon=74.3436",
                shadowOf(radar.getBinding().radarWebView).getLastLoadedUrl());
    }
}
