package com.weather.radar.liveforecast.livewidget.ui.fragments.radar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.databinding.RadarWebBinding
import base.BaseFragment
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment
import locationutils.LocationStore

/**
 * Shows the radar page for the stored location in the screen's web view. The page comes from the
 * weather server setting when it is set, else from the radar map of the current-weather service.
 */
class RadarFragment : BaseFragment<RadarWebBinding>() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container, R.layout.fragment_radar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's settings entry, as on Today and Weekly.
        setHasOptionsMenu(true)
    }

    /** Opened from Today's Details, Radar lies over Today, whose entry is then already there. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu.findItem(R.id.btn_setting) == null) inflater.inflate(R.menu.setting_menu, menu)
    }

    /** Settings takes this screen's place, tagged so that back on it returns to Today. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.btn_setting) return false
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, SettingFragment(), "SettingFragment")?.commit()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View) {
        // The page is a web map: links stay in this view and its scripts run.
        binding.radarWebView.webViewClient = WebViewClient()
        binding.radarWebView.settings.javaScriptEnabled = true
        binding.radarWebView.loadUrl(radarUrl(LocationStore.latitude, LocationStore.longitude))
    }

    companion object {
        fun radarUrl(latitude: Double, longitude: Double): String {
            val server = WeatherHosts.server()
            return if (server != null) {
                "$server/radar?lat=$latitude&lon=$longitude"
            } else {
                "https://openweathermap.org/weathermap?basemap=map&cities=true&layer=radar&zoom=6&lat=$latitude&lon=$longitude"
            }
        }
    }
}
