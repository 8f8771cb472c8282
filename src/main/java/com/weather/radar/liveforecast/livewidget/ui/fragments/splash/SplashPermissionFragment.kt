/*
 * Asks for fine location permission before the splash flow moves on to the setting screen. The
 * allow button checks whether the permission is already granted and goes straight on if so.
 * Otherwise it requests the permission with request code 3, and the answer comes back through
 * onRequestPermissionsResult. Not now, allow after a grant, and every non-empty permission result
 * all call SplashActivity.showFragment("setting_screen"). Caught exceptions are logged to
 * CrashReporter and Logcat, with ErrorLogger as a fallback if that logging throws.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.bumptech.glide.Glide
import app.analytics.CrashReporter
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity
import app.databinding.PermissionBase
import app.runtime.ErrorLogger

class SplashPermissionFragment : BaseFragment<PermissionBase>() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        return inflateBinding(
            inflater,
            container,
            R.layout.fragment_splash_permission
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Code 3 matches the requestPermissions call in the allow handler; results for any other
        // code are ignored.
        if (requestCode == 3) {
            try {
                // An interrupted request delivers empty results; the user then stays on this
                // screen and can tap again.
                if (grantResults.isNotEmpty()) {
                    // Granted and denied lead to the same screen, so refusing does not block the
                    // flow.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The result can arrive after detachment, when activity is null and the
                        // cast would throw.
                        if (isAdded) {
                            (activity as SplashActivity).showFragment("setting_screen")
                        }
                    } else {
                        if (isAdded) {
                            (activity as SplashActivity).showFragment("setting_screen")
                        }
                    }
                }
            }
            catch (e:Exception){
                // The nested try keeps a failure in crash reporting from escaping the permission
                // callback.
                try {
                    CrashReporter.getInstance().log("SplashTag")
                    CrashReporter.getInstance().recordException(e)
                    Log.e("firebase_tag", "${e.message}")
                }catch (e:Exception){
                    ErrorLogger.logError(e, "firebase_tag")

                }

            }

        }
    }

    override fun onViewCreated(root: View) {
        // Prevents click listeners being registered twice if onViewCreated is called again.
        if (!isViewInitialized) {
            isViewInitialized = true

            binding.allowButton.setSafeOnClickListener {
                if (isAdded) {
                    // Stays false if activity is null or the check throws, which leads to a
                    // permission request.
                    var granted = false
                    activity?.let {
                        try {
                            if (ContextCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                granted = true
                            }
                        }
                        catch (e:Exception){
                            try {
                                CrashReporter.getInstance().log("locationTag")
                                CrashReporter.getInstance().recordException(e)
                                Log.e("firebase_tag", "${e.message}")
                            }catch (e:Exception){
                                ErrorLogger.logError(e, "firebase_tag")

                            }

                        }
                    }
                    if (granted) {
                        (activity as SplashActivity).showFragment("setting_screen")
                    } else {
                        try {
                            if (isAdded) {
                                // Calling the fragment's requestPermissions routes the result to
                                // this fragment's onRequestPermissionsResult.
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ), 3
                                )
                            }
                        }
                        catch (e:Exception){
                            try {
                                CrashReporter.getInstance().log("PermissionTag")
                                CrashReporter.getInstance().recordException(e)
                                Log.e("firebase_tag", "${e.message}")
                            }catch (e:Exception){
                                ErrorLogger.logError(e, "firebase_tag")

                            }

                        }

                    }
                }
            }

            // Skips the system prompt entirely and goes on without location access.
            binding.notNowButton.setSafeOnClickListener {
                if (isAdded) {
                    (activity as SplashActivity).showFragment("setting_screen")
                }
            }
            // Glide is tied to the activity, so the image load is dropped when that activity is
            // destroyed.
            activity?.let { activity ->
                Glide.with(activity)
                    .load(R.drawable.permission_icon)
                    .centerInside()
                    .into(binding.permissionView);
            }
        }
    }


}
