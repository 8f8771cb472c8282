/*
 * Handles a location fix delivered to a success listener. A non-null fix is saved to the shared
 * location store, then three jobs start: a Volley request for the current weather, an address
 * lookup shown on the main dispatcher under the fragment's job, and an hourly forecast load on the
 * IO dispatcher. They run independently, so they can finish in any order. A null fix shows the
 * no-weather state instead.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly

import android.location.Location
import android.util.Log
import com.android.volley.RequestQueue
import com.google.android.gms.tasks.OnSuccessListener
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import app.network.handler.FragmentResponseHandler
import com.android.volley.toolbox.StringRequest
import response.WeatherResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locationutils.LocationStore as CurrentLocation

class LocationResultCallback(val fragment: FragmentHourly) :
    OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            CurrentLocation.latitude = location.latitude
            CurrentLocation.longitude = location.longitude
            Log.d("myTestingInfo", "lat=" + location.latitude + ", lon=" + location.longitude)
            val activity = fragment.activity
            // The request needs the activity's resources for the API key, so it is skipped when
            // the fragment is detached; the forecast load below still runs.
            if (activity != null) {
                // unit setting 0 requests metric units, any other value imperial units
                val url =
                    if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) StringBuilder().append(WeatherHosts.weather()).append("/data/2.5/weather?lat=").append(location.latitude).append("&lon=").append(location.longitude).append("&appid=").append(activity.resources.getString(R.string.weather_key)).append("&units=metric").toString() else StringBuilder().append(WeatherHosts.weather()).append("/data/2.5/weather?lat=").append(location.latitude).append("&lon=").append(location.longitude).append("&appid=").append(activity.resources.getString(R.string.weather_key)).append("&units=imperial").toString()
                val queue: RequestQueue = fragment.requestQueue
                val responseListener: WeatherResponseListener =
                    WeatherResponseListener(fragment, activity)
                val errorListener: FragmentResponseHandler =
                    FragmentResponseHandler(fragment, activity)
                // The string response goes to WeatherResponseListener and failures go to
                // FragmentResponseHandler, both built with this fragment and activity.
                queue.add(StringRequest(url, responseListener, errorListener))
            }
            val currentActivity = fragment.activity
            if (currentActivity != null) {
                // resolve the address on the main dispatcher bound to the fragment's job
                CoroutineScope(Dispatchers.Main + fragment.job).launch {
                    fragment.showAddress(fragment.loadAddresses(currentActivity, location))
                }
            }
            // This scope is not tied to fragment.job, so cancelling that job does not stop this
            // load, and it runs even when the activity is null.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.loadHourlyForecast(location)
            }
        } else {
            // A null location starts no requests.
            fragment.showNoWeatherInfo()
        }
    }
}
