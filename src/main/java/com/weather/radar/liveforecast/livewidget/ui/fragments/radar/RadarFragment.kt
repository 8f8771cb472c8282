package com.weather.radar.liveforecast.livewidget.ui.fragments.radar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.databinding.RadarWebBinding
import base.BaseFragment
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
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
