/*
 * Tests FragmentHourly with the server, device placement and screen helpers that FragmentDailyTest
 * exposes statically, starting and stopping the server around each test. Each test places the
 * device, shows the screen, then waits with await until the binding holds the expected place or
 * values. row forces a layout so that adapter rows can be read as text. The hour arithmetic
 * compares the list with the server's forecast hours, counted from the current hour in London.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly;

import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.LAHORE;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.await;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.forecast;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.grantAtThePrompt;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.placeDevice;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.show;
import static com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest.volleyThreads;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.radar.liveforecast.livewidget.R;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDailyTest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import app.databinding.WeatherDetailBase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentDailyTest.PlaceGeocoder.class)
public class FragmentHourlyTest {

    @Before
    public void startServer() throws Exception {
        FragmentDailyTest.startWeatherServer();
    }

    @After
    public void stopServer() {
        FragmentDailyTest.stopWeatherServer();
    }


    /**
     * Gives the list an exact 4000 px width and lays it out at 4000 by 1000, because a
     * RecyclerView binds view holders only during layout; a position with no bound holder yields
     * null, and the cast line then throws.
     */
    private static String row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 4000, 1000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Job 6: current weather, place, and the forecast hours from the current hour (the place's own,
     * London's here) to 23, in the chosen unit: with Fahrenheit chosen the rows show temp_f. Both
     * requests go through the screen's one queue.
     */
    @Test
    public void hourlyListsHoursToMidnightInChosenUnit() throws Exception {
        // Temperature unit 1 is saved before the screen starts; the await below waits for °F, and
        // the rows are checked against temp_f.
        new DIComponent().getRepository().setTemperatureUnit(1);
        placeDevice("Oxford Street, London, UK");
        long threads = volleyThreads();
        WeatherDetailBase binding = show(new FragmentHourly()).getBinding();
        RecyclerView list = binding.hourlyRecyclerView;
        await(() -> list.getAdapter() != null && binding.addressText.getText().toString().equals("Mall Road")
                && binding.temperatureUnitText.getText().toString().equals("°F"));
        // The current hour in London, the forecast place's zone. At 14, for example, there must be
        // 24 - 14 = 10 rows, with 14:00 at position 0 and 23:00 at position 9.
        int hour = ZonedDateTime.now(ZoneId.of("Europe/London")).getHour();
        // Hour entries of the first forecast day, indexed by hour of day, so the entry at the
        // current hour matches row 0.
        JSONArray hours = forecast("London", 1).getJSONObject("forecast").getJSONArray("forecastday")
                .getJSONObject(0).getJSONArray("hour");
        assertEquals(24 - hour, list.getAdapter().getItemCount());
        assertEquals(String.format("%02d:00", hour), row(list, 0, R.id.tv_time));
        // Row text is that hour's temp_f followed by a degree sign, with no unit letter.
        assertEquals(hours.getJSONObject(hour).getString("temp_f") + "°", row(list, 0, R.id.tv_temp));
        assertEquals("23:00", row(list, 23 - hour, R.id.tv_time));
        // The thread count taken before the screen started must have risen by exactly four across
        // both requests.
        assertEquals(4, volleyThreads() - threads);
    }

    /** Location granted at the system prompt: the screen hears the answer and loads the weather. */
    @Test
    public void grantAtThePromptLoadsTheWeather() throws Exception {
        placeDevice(LAHORE);
        FragmentHourly fragment = grantAtThePrompt(new FragmentHourly());
        await(() -> fragment.getBinding().addressText.getText().toString().equals("Mall Road"));
    }

    /** A failed forecast request shows "----". */
    @Test
    public void forecastErrorShowsPlaceholder() throws Exception {
        Location location = placeDevice("Nowhere Street, Atlantis");
        // Without the permission the screen loads nothing itself: only the forecast request runs.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentHourly fragment = show(new FragmentHourly());
        // The load runs on its own thread with the placed location, leaving the test free to await
        // the placeholder while the request fails.
        Thread loader = new Thread(() -> fragment.loadHourlyForecast(location));
        loader.start();
        await(() -> fragment.getBinding().temperatureText.getText().toString().equals("----"));
    }
}
