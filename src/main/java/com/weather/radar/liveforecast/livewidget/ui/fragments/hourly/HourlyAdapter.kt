/*
 * Binds forecast hours to rows by position. The adapter keeps a reference to the list it is given,
 * so later changes appear only when the RecyclerView binds again. Each holder looks up its three
 * views once and reuses them for every row it shows.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.hourly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.WeatherHosts
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.Hourly

/** One row (item_hourly) per forecast hour: its time, temperature and condition icon. */
class HourlyAdapter(private val hours: List<Hourly>) : RecyclerView.Adapter<HourlyAdapter.HourViewHolder>() {

    class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_time)
        val temp: TextView = view.findViewById(R.id.tv_temp)
        val icon: ImageView = view.findViewById(R.id.iv_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder =
        HourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hourly, parent, false))

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        val hour = hours[position]
        holder.time.text = hour.time
        // The degree sign is appended to hour.temp as given, with no conversion.
        holder.temp.text = hour.temp + "°"
        // The forecast's icons are protocol-relative ("//host/path").
        Glide.with(holder.icon).load(WeatherHosts.iconScheme() + hour.icon).into(holder.icon)
    }

    /**
     * The count follows the list's current size on each call.
     */
    override fun getItemCount(): Int = hours.size
}
