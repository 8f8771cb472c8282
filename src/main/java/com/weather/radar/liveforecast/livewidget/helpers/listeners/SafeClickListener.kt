/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view unchanged to it.
 */
package com.weather.radar.liveforecast.livewidget.helpers.listeners

import android.view.View

open class SafeClickListener(private var callback: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }


}
