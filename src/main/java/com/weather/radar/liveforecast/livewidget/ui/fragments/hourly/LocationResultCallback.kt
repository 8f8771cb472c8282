package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly

import android.location.Location
import android.util.Log
import androidx.appcompat.widget.n_2
import com.weather.radar.liveforecast.livewidget.R
import app.network.handler.FragmentResponseHandler
import app.hourly.WeatherRequest
import response.WeatherResponseListener
import store.CurrentLocation
import v6.e
import x2.g_2
import y2.m_2
import yb.a0_2

class LocationResultCallback(val fragment: FragmentHourly) :
    e<Location> {
    override fun a(location: Location?) {
        // A null location stores nothing and sends no request; only the no-weather message is
        // shown.
        if (location != null) {
            // Coordinates are saved before any request, so they are updated even when the fragment
            // is detached.
            CurrentLocation.latitude = location.latitude
            CurrentLocation.longitude = location.longitude
            Log.d("myTestingInfo", "lat=" + location.latitude + ", lon=" + location.longitude)
            val activity = fragment.activity
            // The current-weather request needs the activity for the API key and the queue, so it
            // is skipped when detached.
            if (activity != null) {
                // unit setting 0 requests metric units, any other value imperial units
                val url =
                    if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) StringBuilder().append("https://api.openweathermap.org/data/2.5/weather?lat=").append(location.latitude).append("&lon=").append(location.longitude).append("&appid=").append(activity.resources.getString(R.string.weather_key)).append("&units=metric").toString() else StringBuilder().append("https://api.openweathermap.org/data/2.5/weather?lat=").append(location.latitude).append("&lon=").append(location.longitude).append("&appid=").append(activity.resources.getString(R.string.weather_key)).append("&units=imperial").toString()
                val queue: g_2 = m_2.a(activity)
                val responseListener: WeatherResponseListener =
                    WeatherResponseListener(fragment, activity)
                val errorListener: FragmentResponseHandler =
                    FragmentResponseHandler(fragment, activity)
                queue.a(WeatherRequest(url, responseListener, errorListener))
            }
            // Starts empty and is replaced only when the address block runs.
            var addresses: java.util.ArrayList<Any> =
                java.util.ArrayList<Any>()
            val currentActivity = fragment.activity
            if (currentActivity != null) {
                // resolve the address on the main dispatcher bound to the fragment's job
                w5.a_2.h(n_2.a(bc.m_2.a.g(fragment.job)), null, {
                    addresses = fragment.loadAddresses(currentActivity, location)
                    fragment.showAddress(addresses)
                }, 3)
            }
            // The hourly forecast load starts even when the fragment has no activity, unlike the
            // current-weather request and the address lookup.
            w5.a_2.h(n_2.a(a0_2.b), null, {
                fragment.loadHourlyForecast(location)
            }, 3)
        } else {
            fragment.showNoWeatherInfo()
        }
    }
}
