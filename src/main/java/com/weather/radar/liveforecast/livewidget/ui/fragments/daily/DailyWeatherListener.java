/*
 * Parses a Volley JSON forecast response and sends up to seven days to
 * FragmentDaily.showDayForecast on the main thread through the fragment's lifecycle scope. Each
 * day carries an average temperature in the stored unit and a condition icon URL.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.daily;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.android.volley.Response;

import org.json.JSONObject;

public final class DailyWeatherListener implements Response.Listener {
    public final FragmentDaily fragment;

    public final FragmentActivity activity;

    public DailyWeatherListener(FragmentDaily fragmentDaily, FragmentActivity mActivity) {
        this.fragment = fragmentDaily;
        this.activity = mActivity;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        int dayIndex = 0;
        // The loop ends at the first day that cannot be read. A response with only three forecast
        // days posts days 0 to 2 and stops on the JSONException for index 3.
        while (dayIndex < 7) {
            try {
                JSONObject forecastObj = response.getJSONObject("forecast");
                JSONObject forecastDay = forecastObj.getJSONArray("forecastday").getJSONObject(dayIndex);
                JSONObject daysObj = forecastDay.getJSONObject("day");

                // Unit 0 reads avgtemp_c; any other value reads avgtemp_f.
                String avgTemperature = daysObj.getString(fragment.appComponent.getRepository().getTemperatureUnit() == 0 ? "avgtemp_c" : "avgtemp_f");

                String weatherIconUrl = daysObj.getJSONObject("condition").getString("icon");

                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                // A final copy of the index is captured because the lambda needs an effectively
                // final value and dayIndex changes on each pass. Each launch is tied to the
                // fragment's lifecycle, so it is cancelled when that lifecycle is destroyed.
                final int day = dayIndex;
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> { fragment.showDayForecast(day, activity, weatherIconUrl, avgTemperature); return Unit.INSTANCE; });
                dayIndex++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        if (fragment.isAdded()) {
            fragment.appComponent.getRepository().getTemperatureUnit();
        }
    }
}
