/*
 * Builds the rest-of-today hourly list from a forecast JSON response. The listener takes the first
 * forecastday, finds the current hour in the location's tz_id zone, and adds one Hourly
 * (temperature, HH:mm time, icon URL) for each hour from then up to 23 to the fragment's
 * hourlyList. The repository's temperature unit selects the temperature field. JSON errors leave
 * through sneakyThrow, since the Volley listener method can't declare checked exceptions. The
 * method never clears hourlyList, so each call appends to the entries already there.
 */
package dailyforecast.callbacks;

import com.android.volley.Response;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Hourly;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastResponseListener implements Response.Listener {

    public final FragmentDaily fragment;

    public ForecastResponseListener(FragmentDaily daily) {
        fragment = daily;
    }

    // data fetched
    @Override
    public final void onResponse(Object response) {
        try {
            String temp;
            // The cast assumes the request produced a JSONObject; any other type throws
            // ClassCastException, which the JSONException catch does not handle.
            JSONObject jsonObject = (JSONObject) response;

            Intrinsics.checkNotNullParameter(fragment, "this$0");
            JSONObject forecastObj = jsonObject.getJSONObject("forecast");
            Intrinsics.checkNotNullExpressionValue(forecastObj, "it.getJSONObject(\"forecast\")");
            // Only the first day is read; an empty forecastday array throws JSONException.
            JSONObject forecastDay = forecastObj.getJSONArray("forecastday").getJSONObject(0);
            Intrinsics.checkNotNullExpressionValue(forecastDay, "forecastObj.getJSONArray\u2026astday\").getJSONObject(0)");
            JSONArray hourArray = forecastDay.getJSONArray("hour");
            Intrinsics.checkNotNullExpressionValue(hourArray, "forecastO.getJSONArray(\"hour\")");

            // collect the remaining hours of the day, in the place's time zone as the hours are
            final TimeZone zone = TimeZone.getTimeZone(jsonObject.getJSONObject("location").getString("tz_id"));
            final Calendar date = Calendar.getInstance(zone);
            final Date currentLocalTime = date.getTime();
            // "HH" gives a two-digit 24-hour value such as "09", which parseInt reads as 9.
            final DateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
            // Without this the formatter would use the device's zone and start the loop at the
            // wrong hour.
            simpleDateFormat.setTimeZone(zone);
            final String currentHour = simpleDateFormat.format(currentLocalTime);
            Intrinsics.checkNotNullExpressionValue(currentHour, "date.format(currentLocalTime)");
            // For example, at 10:30 UTC a place in GMT+5 gives 15, so hours 15 to 23 are added.
            int currentHourInt = Integer.parseInt(currentHour);  // current hour at the place

            // The hour number doubles as the array index, so hourArray must list hours from 0 in
            // order and hold 24 entries; fewer entries throw JSONException.
            for (int hour = currentHourInt; hour < 24; hour++) {
                JSONObject hourObj = hourArray.getJSONObject(hour);
                Intrinsics.checkNotNullExpressionValue(hourObj, "hourArray.getJSONObject(i)");
                String timeText = hourObj.getString("time");
                Intrinsics.checkNotNullExpressionValue(timeText, "hourObj.getString(\"time\")");
                // Keeps the last five characters, so a time ending in "15:00" becomes "15:00"; a
                // string shorter than five characters throws StringIndexOutOfBoundsException.
                String time = timeText.substring(timeText.length() - 5, timeText.length());
                Intrinsics.checkNotNullExpressionValue(time, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                // Unit 0 reads temp_c and any other value reads temp_f, and the check repeats for
                // every hour.
                if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                    temp = hourObj.getString("temp_c");
                    Intrinsics.checkNotNullExpressionValue(temp, "{\n                      \u2026                        }");
                } else {
                    temp = hourObj.getString("temp_f");
                    Intrinsics.checkNotNullExpressionValue(temp, "{\n                      \u2026                        }");
                }
                String icon = hourObj.getJSONObject("condition").getString("icon");
                Intrinsics.checkNotNullExpressionValue(icon, "hourObj.getJSONObject(\"c\u2026ition\").getString(\"icon\")");

                Hourly hourly = new Hourly(temp, time, icon);
                fragment.hourlyList.add(hourly);
            }

            if (fragment.isAdded()) {
                fragment.appComponent.getRepository().getTemperatureUnit();
            }
        } catch (JSONException e) {
            // Rethrows the original JSONException unwrapped, so it leaves onResponse unchanged.
            throw ForecastResponseListener.<RuntimeException>sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the checked exception is thrown
        // as it is; the RuntimeException return type is only there so that callers can write
        // throw.
        throw (T) thrown;
    }
}
