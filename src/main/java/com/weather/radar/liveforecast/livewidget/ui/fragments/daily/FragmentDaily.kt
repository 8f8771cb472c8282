/*
 * Shows current and seven-day weather for the device's position, and places a native ad on the
 * same screen. On first view setup it checks location permission and GPS, then posts a delayed
 * task, shows an enable-location dialog, or requests permission. getCurrentLocation hands the last
 * known location to listener objects that receive this fragment. onLocationReceived stores the
 * coordinates, queues a current-weather request and starts two geocoder lookups: findAddress names
 * the place on screen, and cityName sends the first address line to the forecast host for one-day
 * and seven-day forecasts. Menu and detail taps swap the activity's container for the settings or
 * radar screen.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.daily

import app.hourly.VolleyErrorListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import permissions.PermissionChecks
import app.hourly.NoOpListener
import base.BaseFragment
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import app.analytics.CrashReporter
import app.analytics.ConfigCallbacks
import com.onesignal.c2_2
import com.onesignal.d3_2
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Hourly
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import com.weather.radar.liveforecast.livewidget.ui.dialogs.DialogUtils
import com.weather.radar.liveforecast.livewidget.ui.fragments.radar.RadarFragment
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment
import app.network.handler.FragmentResponseHandler
import app.network.handler.JsonBytesHandler
import dailyforecast.callbacks.DailyRefreshTask
import dailyforecast.callbacks.DailyReloadTask
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.DailyWeatherListener
import dailyforecast.callbacks.ForecastResponseListener
import dailyforecast.callbacks.DialogDismissListener
import dailyforecast.callbacks.ForecastRequest
import dailyforecast.callbacks.LocationPermissionListener
import dailyforecast.callbacks.LocationSettingsPrompt
import dailyforecast.callbacks.PlaceNameSetter
import dailyforecast.callbacks.UnknownPlaceTask
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import config.AdSettings
import m4.CurrentWeatherErrorListener
import m4.LocationFailureListener
import app.ads.AdmobNativeAdLoader
import app.ads.NativeAdLoader
import app.databinding.FragmentDailyBinding
import u8.DailySwipeToReload
import locationutils.LocationStore as LocationData
import org.json.JSONObject

class FragmentDaily : BaseFragment<FragmentDailyBinding>() {

    @JvmField
    var locationRequested: Boolean = false
    /**
     * Both loaders are created in onViewCreated, but AdSettings.priorityDailyNative decides which
     * one, if any, loads an ad.
     */
    var facebookAdLoader: NativeAdLoader? = null
    var admobAdLoader: AdmobNativeAdLoader? = null

    /**
     * Assigned at the start of onViewCreated and read by the ad setup and by cityName. Reading it
     * before the first onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var globalContext: Context

    @JvmField
    val hourlyList = ArrayList<Hourly>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container, R.layout.fragment_daily)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected, so the settings button would not appear or respond.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting_menu, menu)
    }

    /**
     * Returns true only for the settings item, which marks it as handled. Any other item returns
     * false and goes on to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.btn_setting -> {
                openScreen("setting_screen")
                true
            }
            else -> false
        }
    }

    /**
     * globalContext is refreshed on every call, but the setup below runs only once per fragment
     * instance. isViewInitialized is set before any work, so a later view creation skips the
     * permission flow, the listeners and the ad load.
     */
    override fun onViewCreated(view: View) {
        globalContext = view.context

        if (!isViewInitialized) {
            isViewInitialized = true

            // Three outcomes: permission granted with GPS on posts DailyReloadTask after 500 ms;
            // permission granted with GPS off shows the enable-location dialog; no permission goes
            // to requestAppPermissions.
            if (PermissionChecks.hasLocationPermission(activity)) {
                if (PermissionChecks.isGpsEnabled(activity)) {
                    Handler(Looper.getMainLooper()).postDelayed(DailyReloadTask(this), 500)
                } else {
                    DialogUtils.showEnableLocationDialog(activity, LocationSettingsPrompt(this))
                }

            } else {
                requestAppPermissions()
            }

            c2_2.c("home_screen")

            // binding() is only touched while the fragment is attached to its activity.
            if (isAdded) {
                binding().swipeRefreshLayout.setOnRefreshListener(DailySwipeToReload(this))
            }

            activity?.let { mActivity ->
                facebookAdLoader = NativeAdLoader(mActivity)
                admobAdLoader = AdmobNativeAdLoader(mActivity)
                if (isAdded) {
                    // Only 1 and 2 load an ad; 0 and any other value hide the whole ad container.
                    // For example, a priority of 2 hides admobPlaceHolder and loads into
                    // fbPlaceHolder, while 1 does the opposite.
                    when (AdSettings.priorityDailyNative) {
                        0 -> {
                            Log.d("CheckResponse", "0")
                            binding().adsContainerLayout.visibility = View.GONE
                        }
                        1 -> {
                            binding().adsContainerLayout.visibility = View.VISIBLE
                            Log.d("AdsInformation", "Call Daily Admob Native")
                            binding().fbPlaceHolder.visibility = View.GONE
                            admobAdLoader?.run {
                                // The purchase state and connectivity are passed through as they
                                // are, so this call itself makes no purchase or network check.
                                loadNativeAd(
                                    binding().adsContainerLayout,
                                    binding().admobPlaceHolder,
                                    binding().shimmerLayout,
                                    globalContext.resources.getString(R.string.admob_native_home_ids),
                                    AdSettings.isDailyNativeActive,
                                    appComponent.getRepository().isAppPurchased(),
                                    1,
                                    isConnected(),
                                    NoOpListener.INSTANCE
                                )
                            }
                        }
                        2 -> {
                            binding().adsContainerLayout.visibility = View.VISIBLE
                            Log.d("AdsInformation", "Call FB Daily Native")
                            binding().admobPlaceHolder.visibility = View.GONE
                            facebookAdLoader?.run {
                                loadNativeAd(
                                    binding().adsContainerLayout,
                                    binding().fbPlaceHolder,
                                    binding().shimmerLayout,
                                    globalContext.resources.getString(R.string.fb_native_home_ids),
                                    AdSettings.isDailyNativeActive,
                                    appComponent.getRepository().isAppPurchased(),
                                    isConnected(),
                                    d3_2()
                                )
                            }
                        }
                        else -> binding().adsContainerLayout.visibility = View.GONE
                    }
                }
            }

            binding().tvDetails.setSafeOnClickListener {
                openScreen("radar_screen")
            }
        }

    }

    /**
     * Attached to the coroutines started in findAddress and cityName, so an uncaught failure there
     * is logged here instead of crashing. Reporting runs inside its own try, so a failing reporter
     * only adds a log line. Cancellation exceptions never reach this handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        try {
            CrashReporter.getInstance().log("WeatherTag")
            CrashReporter.getInstance().recordException(e)
            Log.e("firebase_tag", e.message.toString())
        } catch (ex: Exception) {
            Log.e("firebase_tag", ex.message.toString())
        }
        Log.e("WeatherTag", e.toString())
    }

    /**
     * Replaces whatever is in R.id.container with a new SettingFragment or RadarFragment. No
     * back-stack entry is added, and any other screen name does nothing. commit() throws
     * IllegalStateException after the activity has saved its state; that exception is caught and
     * reported below, and the screen does not change.
     */
    fun openScreen(screen: String) {
        try {
            when (screen) {
                "setting_screen" -> {
                    activity?.supportFragmentManager?.let {
                        val transaction = it.beginTransaction()
                        transaction.replace(R.id.container, SettingFragment(), null)
                        transaction.commit()
                    }
                }

                "radar_screen" -> {
                    activity?.let {
                        it.supportFragmentManager?.let {
                            val transaction = it.beginTransaction()
                            transaction.replace(R.id.container, RadarFragment(), null)
                            transaction.commit()
                        }
                    }

                }
            }
        } catch (e: Exception) {
            try {
                CrashReporter.getInstance().log("FragmentSelectionTag")
                CrashReporter.getInstance().recordException(e)
                Log.e("firebase_tag", e.message.toString())
            } catch (e: Exception) {
                Log.e("firebase_tag", e.message.toString())
            }
        }
    }

    /**
     * Does nothing if the fragment has no activity. When the system says a rationale should be
     * shown, an explanation dialog appears first and its Done button is handled by
     * LocationPermissionListener. Otherwise the fine-location permission is requested directly.
     */
    private fun requestAppPermissions() {
        activity?.let { mActivity ->
            val locationPermissionsArray = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                AlertDialog.Builder(mActivity)
                    .apply {
                        setTitle("Location Permission!")
                        setMessage("Please allow to access your location so that you can get accurate weather update")
                        setPositiveButton(
                            "Done",
                            LocationPermissionListener(mActivity)
                        )
                        setNegativeButton("Cancel", DialogDismissListener())
                        show()
                    }
            } else {
                // Asked through the fragment so that the answer reaches its onRequestPermissionsResult.
                // Request code 3 must match the check there, or the result is ignored.
                requestPermissions(
                    locationPermissionsArray, 3
                )
            }
        }
    }

    /**
     * Only request code 3 is handled. grantResults is empty when the request is interrupted, so
     * the isNotEmpty check comes before reading index 0. A denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 3) {
            try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Starts as false, so a missing activity or a failing LocationManager lookup
                    // leads to the enable-location dialog instead of the delayed refresh.
                    var isGpsEnabled = false
                    val mActivity = activity
                    if (mActivity != null) {
                        try {
                            val locationManager =
                                mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        } catch (e: Exception) {
                            try {
                                CrashReporter.getInstance().log("locationTag")
                                CrashReporter.getInstance().recordException(e)
                                Log.e("firebase_tag", e.message.toString())
                            } catch (ex: Exception) {
                                Log.e("firebase_tag", ex.message.toString())
                            }
                        }
                    }
                    if (isGpsEnabled) {
                        Handler(Looper.getMainLooper()).postDelayed(DailyRefreshTask(this), 500)
                    } else {
                        DialogUtils.showEnableLocationDialog(activity, LocationSettingsPrompt(this))
                    }
                }
            } catch (e: Exception) {
                try {
                    CrashReporter.getInstance().log("SplashTag")
                    CrashReporter.getInstance().recordException(e)
                    Log.e("firebase_tag", e.message.toString())
                } catch (ex: Exception) {
                    Log.e("firebase_tag", ex.message.toString())
                }
            }
        }
    }

    /**
     * No permission check happens here and the lint warning is suppressed, so location permission
     * must already be granted before this is called.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {

        // Offline, or when starting the lookup throws, the flag is cleared and the placeholder
        // text is shown. A successful lookup can still yield a null location, which
        // onLocationReceived handles.
        if (isConnected()) {
            try {
                activity?.let { mActivity ->
                    LocationServices.getFusedLocationProviderClient(mActivity).lastLocation
                        .addOnSuccessListener(ConfigCallbacks(this))
                        .addOnFailureListener(LocationFailureListener(this))
                }
            } catch (e: Exception) {
                locationRequested = false
                showWeatherUnavailable()
            }
        } else {
            locationRequested = false
            showWeatherUnavailable()
        }

    }

    /**
     * Writes straight into the view binding, so it must run on the main thread while the view
     * exists.
     */
    fun showWeatherUnavailable() {
        binding().tvTemperature.text = "----"
        binding().tvLocationName.text = "No weather information"
    }

    /**
     * A null location, as lastLocation can return, only shows the placeholder. A real one drives
     * three things in parallel: the current-weather request and both geocoder lookups.
     */
    fun onLocationReceived(location: Location?) {
        if (location != null) {
            // The coordinates are kept in the shared LocationStore so that code outside this
            // fragment can read the last position.
            LocationData.latitude = location.latitude

            LocationData.longitude = location.longitude

            val msg = "lat=" + location.latitude + ", lon=" + location.longitude

            Log.d("myTestingInfo", msg)

            activity?.let {
                // A temperature unit of 0 selects metric; any other value selects imperial. For
                // example, unit 1 at latitude 51.5 gives
                // "...weather?lat=51.5&lon=...&units=imperial". The coordinates are appended using
                // Double's default text form.
                val url = if (appComponent.getRepository().getTemperatureUnit() == 0) {
                    WeatherHosts.weather() + "/data/2.5/weather?lat=" + location.latitude + "&lon=" + location.longitude + "&appid=" + it.resources.getString(R.string.weather_key) + "&units=metric"
                } else {
                    WeatherHosts.weather() + "/data/2.5/weather?lat=" + location.latitude + "&lon=" + location.longitude + "&appid=" + it.resources.getString(R.string.weather_key) + "&units=imperial"
                }

                // Responses and errors go to handler objects built with both this fragment and the
                // activity.
                requestQueue.add(
                    ForecastRequest(
                        url,
                        FragmentResponseHandler(this, it),
                        CurrentWeatherErrorListener(this, it)
                    )
                )
            }

            // cityName starts its own coroutine and returns at once, so this outer launch finishes
            // almost immediately.
            CoroutineScope(Dispatchers.Main).launch {
                cityName(location.latitude, location.longitude)
            }.invokeOnCompletion {
                CoroutineScope(Dispatchers.Main).launch { }
            }

            // Uses the same coordinates as cityName, but only to set the place label; cityName's
            // result is used for the forecast requests.
            findAddress(location)

        } else {
            showWeatherUnavailable()
        }
    }

    /**
     * addresses is written on the IO dispatcher and read on Main only after await(), so the read
     * always sees the geocoder's result. An empty result changes nothing, and the label keeps its
     * previous text.
     */
    private fun findAddress(mLoc: Location) {
        var addresses: List<Address> = ArrayList()

        activity?.let { mActivity ->
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                // If the geocoder throws, for example an IOException while offline, await()
                // rethrows it outside the try below. The failure then goes to exceptionHandler and
                // UnknownPlaceTask is not posted.
                async(Dispatchers.IO + exceptionHandler) {
                    val geocoder = Geocoder(mActivity, Locale.getDefault())
                    addresses = geocoder.getFromLocation(mLoc.latitude, mLoc.longitude, 1)
                }.await()

                try {
                    if (addresses.isNotEmpty()) {
                        // Label fallback order: street name, then administrative area, then
                        // "Unknown Place". For example, an address with no thoroughfare but a
                        // state-level area shows that area's name.
                        addresses[0].thoroughfare?.let { thoroughfare ->
                            activity?.runOnUiThread(PlaceNameSetter(this@FragmentDaily, thoroughfare))
                        } ?: run {
                            addresses[0].adminArea?.let { adminArea ->
                                activity?.runOnUiThread(PlaceNameSetter(this@FragmentDaily, adminArea))
                            } ?: run {
                                binding().tvLocationName.text = "Unknown Place"
                            }
                        }
                    }
                } catch (e: Exception) {
                    try {
                        CrashReporter.getInstance().log("WeatherTag")
                        CrashReporter.getInstance().recordException(e)
                        Log.e("firebase_tag", e.message.toString())
                    } catch (ex: Exception) {
                        Log.e("firebase_tag", ex.message.toString())
                    }

                    // Runs only when picking the label itself throws, not when the geocoder lookup
                    // fails.
                    activity?.runOnUiThread(UnknownPlaceTask(this@FragmentDaily))
                }
            }
        }
    }

    /**
     * The surrounding try only covers starting the coroutine. The lookup runs in lifecycleScope,
     * so destroying the fragment cancels it, and that cancellation is not logged by
     * exceptionHandler.
     */
    private fun cityName(lat: Double, lon: Double) {
        try {
            // A failed lookup is rethrown by await() and reaches exceptionHandler.
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                val geocoder = Geocoder(globalContext, Locale.getDefault())
                val address = lifecycleScope.async(Dispatchers.IO) {
                    geocoder.getFromLocation(lat, lon, 1)
                }.await()

                // A null or empty result only shows a toast, and no forecast request is sent.
                // Otherwise the first formatted address line becomes the query for both forecast
                // requests.
                if (!address.isNullOrEmpty()) {
                    val addressLine = address[0].getAddressLine(0)
                    // Both requests are only queued here and their responses arrive later, so
                    // their order is not guaranteed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        fetchCurrentWeatherDetails(addressLine)
                        fetchDailyWeatherDetails(addressLine)
                    }
                } else {
                    activity?.let {
                        try {
                            Toast.makeText(it, "No Address Found", Toast.LENGTH_SHORT).show()
                        } catch (ex: Exception) {
                            d3_2.k(ex.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while starting the lookup are ignored
        }
    }

    /**
     * Asks for one day with air quality and alerts, and sends the JSON to
     * ForecastResponseListener. The city text is form-encoded, so "Main St, Springfield" becomes
     * "Main+St%2C+Springfield".
     */
    private fun fetchCurrentWeatherDetails(city: String) {
        try {
            activity?.let {
                val url = WeatherHosts.forecast() + "/v1/forecast.json?key=YOUR_WEATHERAPI_KEY&q=" +
                        URLEncoder.encode(city, "UTF-8") + "&days=1&aqi=yes&alerts=yes"
                requestQueue.add(
                    JsonObjectRequest(url, null, ForecastResponseListener(this) as Response.Listener<JSONObject>, JsonBytesHandler())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same host and encoding as the current-weather request, but asks for seven days without air
     * quality or alerts. DailyWeatherListener receives both the fragment and the activity. A
     * failure goes to VolleyErrorListener instead of JsonBytesHandler.
     */
    private fun fetchDailyWeatherDetails(city: String) {
        try {
            activity?.let {
                val url = WeatherHosts.forecast() + "/v1/forecast.json?key=YOUR_WEATHERAPI_KEY&q=" +
                        URLEncoder.encode(city, "UTF-8") + "&days=7&aqi=no&alerts=no"
                requestQueue.add(
                    JsonObjectRequest(url, null, DailyWeatherListener(this, it) as Response.Listener<JSONObject>, VolleyErrorListener())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the icon and text of one of the seven forecast days
    fun showDayForecast(index: Int, activity: FragmentActivity, iconUrl: String, text: String) {
        // Checked because this can be called from a network response after the fragment has been
        // detached, when binding() must not be touched.
        if (isAdded) {
            val url = WeatherHosts.iconScheme() + iconUrl
            // Indexes 0 to 6 map to day views 1 to 7; any other index is ignored. The icon address
            // is the iconScheme() prefix with iconUrl appended unchanged, and Glide loads it
            // asynchronously into the day's image view.
            when (index) {
                0 -> {
                    Glide.with(activity).load(url).into(binding().ivDay1)
                    binding().tvDay1.text = text
                }
                1 -> {
                    Glide.with(activity).load(url).into(binding().ivDay2)
                    binding().tvDay2.text = text
                }
                2 -> {
                    Glide.with(activity).load(url).into(binding().ivDay3)
                    binding().tvDay3.text = text
                }
                3 -> {
                    Glide.with(activity).load(url).into(binding().ivDay4)
                    binding().tvDay4.text = text
                }
                4 -> {
                    Glide.with(activity).load(url).into(binding().ivDay5)
                    binding().tvDay5.text = text
                }
                5 -> {
                    Glide.with(activity).load(url).into(binding().ivDay6)
                    binding().tvDay6.text = text
                }
                6 -> {
                    Glide.with(activity).load(url).into(binding().ivDay7)
                    binding().tvDay7.text = text
                }
            }
        }
    }
}
