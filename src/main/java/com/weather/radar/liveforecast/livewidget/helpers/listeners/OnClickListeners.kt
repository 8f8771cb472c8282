/*
 * Extension that wraps a click lambda in SafeClickListener and installs it, replacing any click
 * listener the view already had.
 */
package com.weather.radar.liveforecast.livewidget.helpers.listeners

import android.view.View

object OnClickListeners {

    @JvmStatic
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }
}
