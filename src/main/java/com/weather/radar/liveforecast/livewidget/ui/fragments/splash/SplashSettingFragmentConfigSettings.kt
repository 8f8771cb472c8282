/*
 * A builder block for remoteConfigSettings that sets the minimum fetch interval to two seconds.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object SplashSettingFragmentConfigSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 2
    }
}
