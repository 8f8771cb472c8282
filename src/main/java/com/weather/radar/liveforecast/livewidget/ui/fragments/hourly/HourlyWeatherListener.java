/*
 * Turns a Volley JSON forecast response into Hourly rows for the rest of today. Starting at the
 * current hour in the place's time zone, it adds one entry per hour of the first forecast day,
 * through hour 23, to FragmentHourly.hourlyList. If the fragment is still added, it then asks the
 * fragment to show the list on the main thread. The temperature field follows the repository's
 * unit, and any failure is rethrown unwrapped.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.android.volley.Response;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Hourly;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HourlyWeatherListener implements Response.Listener {
    public final FragmentHourly fragment;

    public HourlyWeatherListener(FragmentHourly fragmentHourly) {
        this.fragment = fragmentHourly;
    }

    @Override
    public final void onResponse(Object result) {
        try {
            JSONObject response = (JSONObject) result;
            JSONObject forecastObj = response.getJSONObject("forecast");
            JSONObject forecastDay = forecastObj.getJSONArray("forecastday").getJSONObject(0);
            JSONArray hourArray = forecastDay.getJSONArray("hour");
            // The starting hour is taken in the place's time zone (location.tz_id), as the hours
            // are. "HH" yields 0 to 23, so the hour < 24 check always passes.
            TimeZone zone = TimeZone.getTimeZone(response.getJSONObject("location").getString("tz_id"));
            Date time = Calendar.getInstance(zone).getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
            simpleDateFormat.setTimeZone(zone);
            String currentHour = simpleDateFormat.format(time);
            int hour = Integer.parseInt(currentHour);
            if (hour < 24) {
                while (true) {
                    // The hour of day doubles as the index into the hour array, which assumes the
                    // array starts at hour 0; at hour 21 the loop adds hours 21, 22 and 23, three
                    // rows.
                    JSONObject hourObj = hourArray.getJSONObject(hour);
                    String timeText = hourObj.getString("time");
                    // Keeps the last five characters of the time text, which is the clock part
                    // such as 14:00 when the text ends in an HH:mm time.
                    String hourTime = timeText.substring(timeText.length() - 5, timeText.length());
                    String temperature;
                    // Unit 0 reads temp_c and any other value reads temp_f; the unit is read again
                    // for every hour.
                    if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                        temperature = hourObj.getString("temp_c");

                    } else {
                        temperature = hourObj.getString("temp_f");

                    }
                    String hourly_icon = hourObj.getJSONObject("condition").getString("icon");

                    // Rows are appended to the existing list, which this listener does not clear.
                    fragment.hourlyList.add(new Hourly(temperature, hourTime, hourly_icon));
                    if (hour == 23) {
                        break;
                    }
                    hour++;
                }
            }
            // The list is filled even when the fragment is detached; only the display step is
            // skipped.
            if (fragment.isAdded()) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { fragment.showHourlyList(); return Unit.INSTANCE; });
            }
        } catch (Throwable throwable) {
            // Any failure, such as a missing key or an index past the end of the hour array,
            // leaves onResponse as the original exception type, and rows added before it stay in
            // the list.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked JSON exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
