/*
 * Covers the app's core wiring. It checks the manifest's application class and the repository
 * shared through DIComponent, the base fragment's binding and view-ready call, and how
 * WeatherHosts moves every endpoint to one host when the system property is set. The @After step
 * clears that property so a value set in one test never reaches another.
 */
package com.weather.radar.liveforecast.livewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.EmptyLayoutBase;
import base.BaseFragment;
import utils.Repository;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @After
    public void clearServer() {
        System.clearProperty(WeatherHosts.PROPERTY);
    }

    /** The manifest's Application starts Koin; the DI's Repository keeps the units and purchase. */
    @Test
    public void appStartsKoinAndRepositoryKeepsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WeatherApp);
        Repository repository = new DIComponent().getRepository();
        // Two DIComponent instances hand back the same repository object.
        assertSame(repository, new DIComponent().getRepository());
        assertEquals(0, repository.getTemperatureUnit());
        assertFalse(repository.isAppPurchased());
        repository.setTemperatureUnit(1);
        repository.setDistanceUnit(1);
        repository.setTimeFormat(1);
        // A fresh Repository on the same application reads the values back, so the setters store
        // them instead of keeping them only in memory.
        Repository reread = new Repository(app);
        assertEquals(1, reread.getTemperatureUnit());
        assertEquals(1, reread.getDistanceUnit());
        assertEquals(1, reread.getTimeFormat());
        // An icon URL is the default icon host plus /img/wn/, the icon code and @2x.png.
        assertEquals("https://openweathermap.org/img/wn/10d@2x.png",
                new DIComponent().viewModel.getValue().getIconUrl("10d"));
    }

    public static class ProbeFragment extends BaseFragment<EmptyLayoutBase> {
        /**
         * Counts onViewCreated calls, so the test can check that the base class makes exactly one.
         */
        int ready;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The layout is inflated through the base class's helper into the EmptyLayoutBase
            // binding.
            return inflateBinding(inflater, container, R.layout.fragment_splash_loading);
        }

        @Override
        public void onViewCreated(View view) {
            ready++;
        }
    }

    /** A screen gets its binding, its view-ready call and the services; a second app start works. */
    @Test
    public void baseFragmentInflatesItsBinding() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ProbeFragment fragment = new ProbeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(fragment.getView(), fragment.getBinding().getRoot());
        assertEquals(1, fragment.ready);
        // Reads 0 because Robolectric gives each test a fresh application and storage, so a unit
        // set in another test is gone.
        assertEquals(0, fragment.appComponent.getRepository().getTemperatureUnit());
    }

    @Test
    public void weatherHostsFollowTheSetting() {
        assertEquals("https://api.openweathermap.org", WeatherHosts.weather());
        assertEquals("https://api.weatherapi.com", WeatherHosts.forecast());
        assertEquals("https:", WeatherHosts.iconScheme());
        // One property value replaces both API hosts and the icon host, and the icon scheme
        // follows it from https: to http:.
        System.setProperty(WeatherHosts.PROPERTY, "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089", WeatherHosts.weather());
        assertEquals("http://127.0.0.1:8089", WeatherHosts.forecast());
        assertEquals("http://127.0.0.1:8089/img/wn/01n@2x.png", WeatherHosts.iconUrl("01n"));
        assertEquals("http:", WeatherHosts.iconScheme());
    }
}
