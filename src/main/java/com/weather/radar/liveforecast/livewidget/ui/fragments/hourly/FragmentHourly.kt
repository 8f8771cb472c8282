/*
 * Drives the hourly weather screen from location permission to a filled list. On first setup it
 * checks permission and GPS and, when both are available, posts a refresh; otherwise it shows the
 * enable-location dialog or asks for permission, and the answer to request 3 repeats the GPS
 * check. fetchLastLocation asks the fused provider for the last location and marks
 * isWeatherFetched. loadHourlyForecast geocodes that location, clears hourlyList and queues a
 * Volley request whose listener fills the list. showHourlyList then hands that same list to a new
 * HourlyAdapter. The fragment's job bounds the coroutine address lookups and is cancelled with the
 * view.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly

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
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.CrashReporter
import app.ads.AdmobNativeAdLoader
import app.ads.NativeAdLoader
import app.databinding.WeatherDetailBase
import app.hourly.DismissDialogListener
import app.hourly.HourlyRefreshRunnable
import app.hourly.LocationPermissionClickListener
import app.hourly.LocationSettingsHandler
import app.hourly.SetCityRunnable
import app.hourly.SetRegionRunnable
import app.hourly.SetUnknownPlaceRunnable
import app.network.handler.FragmentResponseHandler
import base.BaseFragment
import app.hourly.NoOpListener
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.gms.location.LocationServices
import com.onesignal.c2_2
import com.onesignal.d3_2
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Hourly
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import com.weather.radar.liveforecast.livewidget.ui.dialogs.DialogUtils
import com.weather.radar.liveforecast.livewidget.ui.fragments.radar.RadarFragment
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment
import config.AdSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import permissions.PermissionChecks
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale

/**
 * The Hourly screen: the current weather of the device's last location, its place name and the
 * forecast hours from now to 23 in a list.
 */
class FragmentHourly : BaseFragment<WeatherDetailBase>() {

    /** True while a weather request for the last location is under way. */
    @JvmField
    var isWeatherFetched = false

    /** Address lookups run under this job and stop with the view. */
    val job = Job()

    /**
     * This list is shared by reference. loadHourlyForecast clears it, HourlyWeatherListener fills
     * it, and HourlyAdapter reads it without copying, so the list shows whatever it holds when
     * rows are bound.
     */
    @JvmField
    val hourlyList = ArrayList<Hourly>()

    /**
     * Both loaders are created on every first setup, but only the one picked by
     * priorityHourlyNative loads anything.
     */
    var facebookAdLoader: NativeAdLoader? = null
    var admobAdLoader: AdmobNativeAdLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container, R.layout.fragment_hourly)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's settings entry, as on Today and Weekly.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setting_menu, menu)
    }

    /** Settings takes this screen's place, tagged so that back on it returns to Today. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for any other item lets the activity or other fragments handle it.
        if (item.itemId != R.id.btn_setting) return false
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, SettingFragment(), "SettingFragment")?.commit()
        return true
    }

    override fun onViewCreated(view: View) {
        // The flag is never reset here, so the permission checks, listeners and ad loading run
        // once per fragment instance, on the first onViewCreated only.
        if (!isViewInitialized) {
            isViewInitialized = true

            if (PermissionChecks.hasLocationPermission(activity)) {
                if (PermissionChecks.isGpsEnabled(activity)) {
                    // Posted to the main looper, so HourlyRefreshRunnable runs on the main thread
                    // half a second later.
                    Handler(Looper.getMainLooper()).postDelayed(HourlyRefreshRunnable(this), 500)
                } else {
                    // With GPS off, nothing is fetched here; LocationSettingsHandler decides what
                    // happens after the dialog.
                    DialogUtils.showEnableLocationDialog(activity, LocationSettingsHandler(this))
                }
            } else {
                requestAppPermissions()
            }

            c2_2.c("hourly_screen")

            binding().swipeToUpdate.setOnRefreshListener {
                // The pull-to-refresh spinner is hidden at once. The fetch shows no progress of
                // its own; only showNoWeatherInfo reports a failure.
                binding().swipeToUpdate.isRefreshing = false
                fetchLastLocation()
            }

            activity?.let { mActivity ->
                facebookAdLoader = NativeAdLoader(mActivity)
                admobAdLoader = AdmobNativeAdLoader(mActivity)
                // 1 loads AdMob, 2 loads Facebook, any other value hides the ad area.
                when (AdSettings.priorityHourlyNative) {
                    1 -> {
                        binding().adsContainerLayout.visibility = View.VISIBLE
                        // The Facebook placeholder is hidden so that only the AdMob placeholder
                        // shows in the container; branch 2 does the mirror image.
                        binding().fbPlaceHolder.visibility = View.GONE
                        admobAdLoader?.loadNativeAd(
                            binding().adsContainerLayout,
                            binding().admobPlaceHolder,
                            binding().shimmerLayout,
                            mActivity.resources.getString(R.string.admob_native_home_ids),
                            AdSettings.isHourlyNativeActive,
                            appComponent.getRepository().isAppPurchased(),
                            1,
                            isConnected(),
                            NoOpListener.INSTANCE
                        )
                    }
                    2 -> {
                        binding().adsContainerLayout.visibility = View.VISIBLE
                        binding().admobPlaceHolder.visibility = View.GONE
                        facebookAdLoader?.loadNativeAd(
                            binding().adsContainerLayout,
                            binding().fbPlaceHolder,
                            binding().shimmerLayout,
                            mActivity.resources.getString(R.string.fb_native_home_ids),
                            AdSettings.isHourlyNativeActive,
                            appComponent.getRepository().isAppPurchased(),
                            isConnected(),
                            d3_2()
                        )
                    }
                    else -> binding().adsContainerLayout.visibility = View.GONE
                }
            }

            binding().detailsText.setSafeOnClickListener {
                // Details replaces this screen with RadarFragment and gives it no tag.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.container, RadarFragment(), null)?.commit()
            }
        }
    }

    override fun onDestroyView() {
        // A cancelled Job stays cancelled, so any coroutine started under it afterwards is
        // cancelled at once.
        job.cancel()
        super.onDestroyView()
    }

    private fun requestAppPermissions() {
        activity?.let { mActivity ->
            // After an earlier denial the reason is explained first; Done asks again, Cancel closes.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(mActivity)
                    .setTitle("Location Permission!")
                    .setMessage("Please allow to access your location so that you can get accurate weather update")
                    .setPositiveButton("Done", LocationPermissionClickListener(mActivity))
                    .setNegativeButton("Cancel", DismissDialogListener())
                    .show()
            } else {
                // Asked through the fragment so that the answer reaches its onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Any other code, an empty result from an interrupted request, or a denial does nothing,
        // and the screen keeps its current text.
        if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // When the activity is gone the manager is null, and the "== true" test below treats
            // that case like GPS being off.
            val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                Handler(Looper.getMainLooper()).postDelayed(HourlyRefreshRunnable(this), 500)
            } else {
                DialogUtils.showEnableLocationDialog(activity, LocationSettingsHandler(this))
            }
        }
    }

    /** Asks for the last location; LocationResultCallback requests the weather for it. */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        // A detached fragment has no activity to get a location client from, so it returns without
        // doing anything.
        val mActivity = activity ?: return
        // Without a connection no location is requested and the empty text is shown straight away.
        if (!isConnected()) {
            showNoWeatherInfo()
            return
        }
        try {
            // Set before the asynchronous call starts; the failure listener and the catch below
            // clear it again.
            isWeatherFetched = true
            LocationServices.getFusedLocationProviderClient(mActivity).lastLocation
                .addOnSuccessListener(LocationResultCallback(this))
                .addOnFailureListener {
                    isWeatherFetched = false
                    showNoWeatherInfo()
                }
        } catch (e: Exception) {
            isWeatherFetched = false
            showNoWeatherInfo()
        }
    }

    /** No connection, no location or a failed request. */
    fun showNoWeatherInfo() {
        // The failure listener can run after the fragment has left its activity, and binding()
        // must not be touched then.
        if (isAdded) {
            binding().temperatureText.text = "----"
            binding().addressText.text = "No weather information"
        }
    }

    /** The geocoder's addresses of the location; empty when it finds none or fails. */
    suspend fun loadAddresses(activity: FragmentActivity, location: Location): ArrayList<Any> =
        withContext(Dispatchers.IO) {
            try {
                // The lookup is limited to one result and runs on the IO dispatcher because
                // Geocoder blocks. A null result becomes an empty list.
                ArrayList<Any>(Geocoder(activity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1) ?: emptyList())
            } catch (e: Exception) {
                // Any exception, for example an IOException from the geocoding service or an
                // IllegalArgumentException for an out-of-range coordinate, also becomes an empty
                // list.
                ArrayList<Any>()
            }
        }

    /** The place name: street, else region, else "Unknown Place"; nothing when no address was found. */
    fun showAddress(addresses: List<Any>) {
        val mActivity = activity ?: return
        if (addresses.isNotEmpty()) {
            // Only the first address is used. The cast is needed because loadAddresses returns its
            // list typed as Any.
            val address = addresses[0] as Address
            // Example: an address with no thoroughfare but an adminArea goes to SetRegionRunnable
            // with the adminArea; with neither, it goes to SetUnknownPlaceRunnable.
            if (address.thoroughfare != null) {
                // runOnUiThread posts the update when called off the main thread, for example
                // after loadAddresses, and runs it at once when already on the main thread.
                mActivity.runOnUiThread(SetCityRunnable(this, address.thoroughfare))
            } else if (address.adminArea != null) {
                mActivity.runOnUiThread(SetRegionRunnable(this, address.adminArea))
            } else {
                mActivity.runOnUiThread(SetUnknownPlaceRunnable(this))
            }
        }
    }

    /** Requests today's forecast for the location's address; HourlyWeatherListener fills the list. */
    fun loadHourlyForecast(location: Location) {
        val mActivity = activity ?: return
        try {
            // Unlike loadAddresses, this geocoding call blocks whichever thread calls
            // loadHourlyForecast.
            val addresses = Geocoder(mActivity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
            // With no address, no request is sent and the list keeps its earlier hours.
            if (addresses.isNullOrEmpty()) {
                return
            }
            // Example: the address line "1 Main St, Town" is encoded as "1+Main+St%2C+Town".
            // days=1 limits the answer to a single day, and with no server setting the base is the
            // real forecast host.
            val url = WeatherHosts.forecast() + "/v1/forecast.json?key=YOUR_WEATHERAPI_KEY&q=" +
                    URLEncoder.encode(addresses[0].getAddressLine(0), "UTF-8") + "&days=1&aqi=no&alerts=no"
            // A new answer replaces the hours shown; cleared on the main thread, where the answer arrives.
            mActivity.runOnUiThread { hourlyList.clear() }
            // requestQueue comes from BaseFragment. Volley delivers the answer on the main thread
            // by default, which is where the list was cleared. FragmentResponseHandler receives
            // the errors.
            requestQueue.add(
                JsonObjectRequest(url, null, HourlyWeatherListener(this) as Response.Listener<JSONObject>, FragmentResponseHandler(this, mActivity))
            )
        } catch (e: Exception) {
            // On failure the tag and the exception go to crash reporting and the log, no request
            // is sent, and the screen stays as it was.
            CrashReporter.getInstance().log("WeatherTag")
            CrashReporter.getInstance().recordException(e)
            Log.e("WeatherTag", e.toString())
        }
    }

    /** Shows the hours HourlyWeatherListener put in [hourlyList]. */
    fun showHourlyList() {
        // A new adapter is built on every call, over the same list object.
        binding().hourlyRecyclerView.adapter = HourlyAdapter(hourlyList)
    }
}
