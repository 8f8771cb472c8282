package com.weather.radar.liveforecast.livewidget.ui.fragments.daily;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import bc.m_2;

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
    public final void onResponse(Object obj) {
        FragmentDaily fragmentDaily = this.fragment;
        FragmentActivity mActivity = this.activity;
        JSONObject response = (JSONObject) obj;
        int dayIndex = 0;
        // This reads at most seven days. The first missing day or field stops the loop, and days
        // already posted stay shown.
        while (dayIndex < 7) {
            try {
                JSONObject forecastObj = response.getJSONObject("forecast");
                JSONObject forecastDay = forecastObj.getJSONArray("forecastday").getJSONObject(dayIndex);
                JSONObject daysObj = forecastDay.getJSONObject("day");

                // The average is always read in Celsius here, whatever the temperature unit
                // preference is.
                String avgTemperature = daysObj.getString("avgtemp_c");

                String weatherIconUrl = daysObj.getJSONObject("condition").getString("icon");

                LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = k_2.a(fragmentDaily);
                // Each day is posted to the fragment's lifecycle scope with its own index, so
                // results map to slots by dayIndex and not by arrival order.
                w5.a_2.h(lifecycleCoroutineScopeImpl, m_2.a, new FragmentDaily$fetchDailyWeatherDetails$1$jsonRequest$1$1(fragmentDaily, dayIndex, mActivity, weatherIconUrl, avgTemperature, null), 2);
                dayIndex++;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        if (fragmentDaily.t()) {
            fragmentDaily.appComponent.getRepository().getTemperatureUnit();
        }
    }
}
