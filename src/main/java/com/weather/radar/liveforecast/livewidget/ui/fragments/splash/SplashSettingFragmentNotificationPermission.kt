/*
 * Shows the OneSignal push notification prompt. Any exception is logged to CrashReporter and
 * Logcat, with ErrorLogger as the fallback.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import android.util.Log
import app.analytics.CrashReporter
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import app.runtime.ErrorLogger

/**
 * Uses OneSignal to ask for notification permission
 */
internal suspend fun CoroutineScope.notificationPermission(){
    try {
        OneSignal.promptForPushNotifications(false, null)
    }
    catch (e:Exception){
        try {
            CrashReporter.getInstance().log("notificationPermission")
            CrashReporter.getInstance().recordException(e)
            Log.e("firebase_tag", "${e.message}")
        }catch (e:Exception){
            // Catches failures in the reporting itself, so a broken crash reporter does not
            // propagate from this function.
            ErrorLogger.logError(e, "firebase_tag")
        }
    }
}
