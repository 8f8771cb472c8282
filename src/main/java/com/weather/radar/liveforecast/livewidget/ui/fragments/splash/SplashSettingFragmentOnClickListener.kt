/*
 * Click handler that opens the main activity through the host SplashActivity, only while the
 * fragment is attached.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import android.view.View
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity

/**
 * Listener handling button clicks
 */
internal class SplashSettingFragmentOnClickListener(private val fragment: SplashSettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without this check, activity may be null and the cast would throw.
        if (fragment.isAdded) {
            (fragment.activity as SplashActivity).openMainActivity()
        }
    }
}
