/*
 * Home screen that finds the device location, requests current weather for it over HTTP, looks up
 * a place name and centres a stored map on it. On the first view creation it does one of three
 * things: asks for fine location permission, offers the location settings when GPS is off, or
 * requests the last known location after a short delay. Permission results arrive through the
 * launcher or through the legacy result callback. The companion's onLocationReceived takes a fix,
 * writes it to LocationStore, queues a Volley request, runs the Geocoder on the IO dispatcher and
 * moves the map camera. Failures fall back to showNoWeather or are reported to CrashReporter, and
 * one native ad source is picked from AdSettings.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.hourly.NoOpListener
import base.BaseFragment
import callbacks.ConfirmationCallback
import com.android.volley.RequestQueue
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import app.analytics.CrashReporter
import com.onesignal.c2_2
import com.onesignal.d3_2
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import com.weather.radar.liveforecast.livewidget.ui.dialogs.DialogUtils
import com.weather.radar.liveforecast.livewidget.ui.fragments.radar.RadarFragment
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment
import config.AdSettings
import app.databinding.HomeBinding
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import tasks.LocationTextSetter
import tasks.UnknownPlaceTask
import tasks.WeatherErrorListener
import com.android.volley.toolbox.StringRequest
import tasks.WeatherSuccessListener
import app.ads2.FragmentCallbacks
import homelisteners.LocationErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.runtime.LocationSplashCallback
import locationutils.LocationStore
import messages.ShowMessageRunnable
import app.ads.AdmobNativeAdLoader
import app.ads.NativeAdLoader
import permissionresults.PermissionResultCallback
import permissions.PermissionChecks
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The map callback only stores the map in googleMap; onLocationReceived reads that field later to
 * move the camera.
 */
class HomeFragment : BaseFragment<HomeBinding>(),
        OnMapReadyCallback {


    @JvmField
    var weatherLoaded = false
    /**
     * Both loaders stay null until onViewCreated has an activity, and the ?. calls on them skip
     * loading while they are null.
     */
    var facebookAdHelper: NativeAdLoader? = null
    var admobAdHelper: AdmobNativeAdLoader? = null
    /**
     * One handler instance is shared by the Main-scope launch and the IO async started in
     * onLocationReceived.
     */
    val exceptionHandler = CoroutineErrorHandler()
    var googleMap: GoogleMap? = null

    /**
     * This is registered in a field initializer because AndroidX requires
     * registerForActivityResult before the fragment is created. onViewCreated launches it when the
     * location permission is missing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(
                    this@HomeFragment
            ))

    /**
     * Because it extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key,
     * adding it to a context with + makes root coroutines in that context route uncaught
     * exceptions here.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the reporter itself are caught, so the handler never throws. The final
            // Log.e runs in both cases.
            try {
                CrashReporter.getInstance().log("WeatherTag")
                CrashReporter.getInstance().recordException(exception)
                Log.e("firebase_tag", exception.message.toString())
            } catch (e: Exception) {
                Log.e("firebase_tag", e.message.toString())
            }
            Log.e("WeatherTag", exception.toString())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // calls, so the settings menu button would not appear.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_setting) {
            navigateToScreen(SETTING_SCREEN)
            return true
        }
        // Returning false for any other item leaves it to other menu handlers.
        return false
    }




    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>,
            grantResults: IntArray
    ) {
        try {
            // Only request code 3 is handled; any other code falls through and does nothing.
            when (requestCode) {
                3 -> {
                    var isLocationEnabled = false
                    // Only the first result is checked, so a request with several permissions is
                    // decided by its first one alone. A denial ends the handling here with no
                    // message and no fallback text.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) // When request is cancelled, the results array are empty
                    {
                        val activity = activity
                        if (activity != null) {
                            try {
                                val locationManager: LocationManager =
                                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                // Only the GPS provider counts as enabled. If this lookup throws,
                                // the value stays false and the user gets the location settings
                                // dialog instead.
                                isLocationEnabled =
                                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            } catch (e: Exception) {
                                try {
                                    CrashReporter.getInstance().log("locationTag")
                                    CrashReporter.getInstance().recordException(e)
                                    Log.e("firebase_tag", e.message.toString())
                                } catch (e1: Exception) {
                                    Log.e("firebase_tag", e1.message.toString())
                                }
                            }
                        }
                        if (isLocationEnabled) {
                            // The lambda runs 500 ms later on the main looper, with the same delay
                            // as the startup path in onViewCreated.
                            Handler(Looper.getMainLooper()).postDelayed({ // This method will be executed once the timer is over

                                fetchLastLocation()
                            }, 500)
                        } else {
                            // show alret to ask the user to switch on location
                            showLocationSettingsDialog()
                        }
                    }

                }
            }
        } catch (e: Exception) {
            // This catches anything the permission handling above did not catch itself and reports
            // it under the SplashTag log line.
            try {
                CrashReporter.getInstance().log("SplashTag")
                CrashReporter.getInstance().recordException(e)
                Log.e("firebase_tag", e.message.toString())
            } catch (e1: Exception) {
                Log.e("firebase_tag", e1.message.toString())
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The permission, ad and click setup runs only while isViewInitialized is false, and
        // setting it to true first stops a later onViewCreated from repeating it.
        if (!isViewInitialized) {
            isViewInitialized = true
            // Missing permission leads to the launcher. Permission without GPS leads to the
            // settings dialog. Permission with GPS leads to a delayed location fetch.
            if (PermissionChecks.hasLocationPermission(activity)) {
                if (PermissionChecks.isGpsEnabled(activity)) {
                    Handler(Looper.getMainLooper()).postDelayed({ // This method will be executed once the timer is over

                        fetchLastLocation()
                    }, 500)

                } else {
                    showLocationSettingsDialog()
                }
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }


            // c2_2.c is called with the screen name on each first view setup.
            c2_2.c("home_screen")
            // Pull to refresh is handled by FragmentCallbacks, which is given this fragment.
            binding.swipeRefreshLayout.setOnRefreshListener(FragmentCallbacks(this))

            val activity = activity
            if (activity != null) {
                facebookAdHelper = NativeAdLoader(activity)
                admobAdHelper = AdmobNativeAdLoader(activity)
                // Ads load only while the fragment is attached and has a context, because the ad
                // unit ids are read from its resources.
                if (isAdded) {
                    val context = context
                    if (context != null) {
                        // A value of 1 loads the Admob ad and hides the fb placeholder. A value of
                        // 2 loads NativeAdLoader with the fb ids and hides the Admob placeholder.
                        // Any other value, 0 included, hides the whole ad container.
                        when (AdSettings.priorityHomeNative) {
                            1 -> {
                                binding.adsContainerLayout.setVisibility(View.VISIBLE)
                                Log.d("AdsInformation", "Call Home Admob Native")
                                binding.fbPlaceHolder.setVisibility(View.GONE)
                                admobAdHelper?.loadNativeAd(
                                        binding.adsContainerLayout,
                                        binding.admobPlaceHolder,
                                        binding.shimmerLayout,
                                        context.resources.getString(R.string.admob_native_home_ids),
                                        AdSettings.isHomeNativeActive,
                                        appComponent.getRepository().isAppPurchased(),
                                        2,
                                        isConnected(),
                                        NoOpListener.INSTANCE
                                )
                            }

                            2 -> {
                                binding.adsContainerLayout.setVisibility(View.VISIBLE)
                                Log.d("AdsInformation", "Call FB Home Native")
                                binding.admobPlaceHolder.setVisibility(View.GONE)
                                facebookAdHelper?.loadNativeAd(
                                        binding.adsContainerLayout,
                                        binding.fbPlaceHolder,
                                        binding.shimmerLayout,
                                        context.resources.getString(R.string.fb_native_home_ids),
                                        AdSettings.isHomeNativeActive,
                                        appComponent.getRepository().isAppPurchased(),
                                        isConnected(),
                                        NoOpListener.INSTANCE
                                )
                            }

                            else -> {
                                binding.adsContainerLayout.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
            // A tap on the details text opens the radar screen through navigateToScreen.
            binding.detailsText.setSafeOnClickListener {
                navigateToScreen(
                        RADAR_SCREEN
                )
            }
        }
    }

    /**
     * This is the shared fallback for offline, missing location and failed lookups. It sets
     * placeholder texts.
     */
    fun showNoWeather() {
        binding.tempText.setText("----")
        binding.locationText.setText("No weather information")
    }

    fun navigateToScreen(screen: String) {
        try {
            // The screen constant is compared first, so a null argument cannot throw. A string
            // that matches neither constant does nothing.
            if (SETTING_SCREEN == screen) {
                activity?.let {
                    // The transaction uses add, not replace, so this fragment stays in the
                    // container under the new one. The "SettingFragment" tag lets other code find
                    // it by tag.
                    it.supportFragmentManager.beginTransaction()
                            .add(R.id.container, SettingFragment(), "SettingFragment").commit()
                }
            } else if (RADAR_SCREEN == screen) {
                activity?.let {
                    // The radar fragment is added without a tag, unlike the settings fragment.
                    it.supportFragmentManager.beginTransaction().add(R.id.container, RadarFragment(), null)
                            .commit()
                }
            }
        } catch (e: Exception) {
            try {
                CrashReporter.getInstance().log("FragmentSelectionTag")
                CrashReporter.getInstance().recordException(e)
                Log.e("firebase_tag", e.message.toString())
            } catch (e1: Exception) {
                Log.e("firebase_tag", e1.message.toString())
            }

        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        // Offline devices skip the location lookup and go straight to the placeholder texts.
        if (isConnected()) {
            try {
                val activity = activity
                if (activity != null) {
                    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
                    // Get The Last Location Form The Client
                    val locationResult: Task<Location> = fusedLocationProviderClient.lastLocation
                    locationResult.addOnSuccessListener(
                            TaskExecutors.MAIN_THREAD,
                            LocationSplashCallback(this@HomeFragment)
                    )
                    // Both listeners run on the main thread executor, so they may update views
                    // directly.
                    locationResult.addOnFailureListener(TaskExecutors.MAIN_THREAD, LocationErrorListener(this@HomeFragment))
                }
            } catch (e: Exception) {
                // This only catches exceptions thrown while building the request and adding
                // listeners. A failed location task goes to LocationErrorListener instead.
                weatherLoaded = false
                showNoWeather()
            }

        } else {
            weatherLoaded = false
            showNoWeather()
        }
    }

    fun showLocationSettingsDialog() {
        DialogUtils.confirmationDialog(activity, object : ConfirmationCallback {
            override fun onConfirm() {
                try {
                    // If context is null, nothing opens and no message is shown. The message below
                    // appears only when startActivity throws.
                    context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: java.lang.Exception) {
                    val activity = activity
                    if (activity != null) {
                        try {
                            activity.runOnUiThread(
                                    ShowMessageRunnable(
                                            activity,
                                            "Please allow to access your location so that you can get accurate weather update."
                                    )
                            )
                        } catch (e1: java.lang.Exception) {
                            // When even posting the message fails, its text is passed to d3_2.k.
                            d3_2.k(e1.message.toString())
                        }
                    }
                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting_menu, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The fragment_home layout is inflated through the base class helper, which backs the
        // binding used throughout this class.
        return inflateBinding(inflater, container, R.layout.fragment_home)
    }


    override fun onMapReady(map: GoogleMap) {
        // If a location fix arrives before this runs, the map field is still null and the camera
        // is not moved for that fix.
        googleMap = map
    }


    companion object {
        const val INITIAL_VALUE = 0
        const val SETTING_SCREEN = "setting_screen"
        const val RADAR_SCREEN = "radar_screen"

        @JvmStatic
        fun onLocationReceived(fragment: HomeFragment, location: Location?) {
            if (location != null) {
                // The coordinates are stored before any network or geocoding work, so
                // LocationStore holds them even if both of those fail.
                LocationStore.latitude = location.latitude
                LocationStore.longitude = location.longitude

                // for testing
                val tagCoordinate =
                        "lat=" + location.latitude + ", lon=" + location.longitude
                Log.d("myTestingInfo", tagCoordinate)
                val requestActivity = fragment.activity
                if (requestActivity != null) {
                    // Unit 0 selects metric and any other value selects imperial. For example,
                    // unit 0 at lat 51.5 and lon -0.12 gives
                    // ".../data/2.5/weather?lat=51.5&lon=-0.12&appid=<key>&units=metric".
                    val urlGPSWeather: String = if (fragment.appComponent.getRepository().getTemperatureUnit() == 0) {
                        (WeatherHosts.weather() + "/data/2.5/weather?lat=" + location.latitude + "&lon=" + location.longitude + "&appid=" + requestActivity.resources.getString(
                                R.string.weather_key
                        ) + "&units=metric")
                    } else {
                        (WeatherHosts.weather() + "/data/2.5/weather?lat=" + location.latitude + "&lon=" + location.longitude + "&appid=" + requestActivity.resources.getString(
                                R.string.weather_key
                        ) + "&units=imperial")
                    }
                    // The fragment's one queue, so repeated fixes start no new queues.
                    val queue: RequestQueue = fragment.requestQueue

                    // Request a response from the provided URL.
                    val objectRequest: StringRequest = StringRequest(
                            urlGPSWeather,
                            WeatherSuccessListener(fragment, requestActivity),
                            WeatherErrorListener(fragment, requestActivity)
                    )
                    // Add the request to the RequestQueue.
                    queue.add(objectRequest)
                }
                // The list starts empty and is replaced by the Geocoder result inside the IO
                // block, so a lookup that never assigns it leaves an empty list.
                var addresses: List<Address> = ArrayList()
                val activity = fragment.activity
                if (activity != null) {
                    // The launch runs on Main with the shared handler. After the await,
                    // fragment.activity is checked again because the fragment may have lost its
                    // activity while the Geocoder ran.
                    CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                        // The Geocoder asks for at most one result. A Geocoder exception happens
                        // before the try below, so it ends this coroutine through exceptionHandler
                        // and no place text is set.
                        async(Dispatchers.IO + fragment.exceptionHandler) {
                            val geocoder = Geocoder(activity, Locale.getDefault())
                            addresses =
                                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        }.await()
                        try {
                            // An empty result list sets no location text at all.
                            if (addresses.isNotEmpty()) {
                                val address = addresses.get(0)
                                var placeNameSet = false
                                val thoroughfare = address.getThoroughfare()
                                // The place name falls back in order: thoroughfare, then admin
                                // area, then "Unknown Place". For example, an address with no
                                // thoroughfare but an admin area shows the admin area.
                                if (thoroughfare != null) {
                                    // If the activity is gone, placeNameSet stays false and the next
                                    // fallback is tried.
                                    if (fragment.activity != null) {
                                        fragment.activity!!.runOnUiThread(
                                                LocationTextSetter(
                                                        fragment,
                                                        thoroughfare
                                                )
                                        )
                                        placeNameSet = true
                                    }
                                }
                                if (!placeNameSet) {
                                    val adminArea = address.getAdminArea()
                                    if (adminArea != null) {
                                        if (fragment.activity != null) {
                                            fragment.activity!!.runOnUiThread(
                                                    LocationTextSetter(
                                                            fragment,
                                                            adminArea
                                                    )
                                            )
                                            placeNameSet = true
                                        }
                                    }
                                    if (!placeNameSet) {
                                        // This is set directly without runOnUiThread, since the
                                        // coroutine already runs on Main.
                                        fragment.binding.locationText.setText("Unknown Place")
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            try {
                                CrashReporter.getInstance().log("WeatherTag")
                                CrashReporter.getInstance().recordException(e)
                                Log.e("firebase_tag", e.message.toString())
                            } catch (e1: java.lang.Exception) {
                                Log.e("firebase_tag", e1.message.toString())
                            }
                            if (fragment.activity != null) {
                                // Any exception while picking the place name is reported first,
                                // and then UnknownPlaceTask is posted, but only when an activity
                                // still exists.
                                fragment.activity!!.runOnUiThread(UnknownPlaceTask(fragment))
                            }
                        }
                    }
                }

                // draw map
                try {
                    val myMap = fragment.googleMap
                    if (myMap != null) {
                        // CameraUpdateFactory.newLatLng only recentres the camera and keeps the
                        // current zoom level.
                        val currentLocation = LatLng(location.latitude, location.longitude)
                        // zoom to current position:
                        myMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation))
                    }
                } catch (e: java.lang.Exception) {
                    try {
                        CrashReporter.getInstance().log("drawMapTag")
                        CrashReporter.getInstance().recordException(e)
                        Log.e("firebase_tag", e.message.toString())
                    } catch (e1: java.lang.Exception) {
                        Log.e("firebase_tag", e1.message.toString())
                    }
                }

                // end of drawing maps


            } else {
                // A null location, such as a last location with no cached fix, shows the
                // placeholder texts instead of weather.
                fragment.showNoWeather()
            }
        }
    }
}
