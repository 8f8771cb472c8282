/*
 * Runs the splash screen, where ad loaders, an app update check and remote config setup come
 * together. onViewCreated builds two native ad loaders and asks Play for app update info, handing
 * success and failure to listeners that receive this fragment. While the fragment is resumed,
 * initSplashTask is posted to a main-thread handler, and it is removed on pause. initSplash runs
 * its setup once: it wires the next button, marks the splash ready at once for purchased users or
 * when ads cannot be requested, and otherwise fetches remote config and passes success to
 * FragmentCallbacks.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.AdmobNativeAdLoader
import app.ads.NativeAdLoader
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import base.BaseFragment
import callbacks.PermissionCallback
import com.google.android.ump.UserMessagingPlatform
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.TaskExecutors
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity
import app.ads2.FragmentCallbacks
import app.databinding.SplashBase
import listeners.UpdateFailureListener
import tasks.FragmentTimerTask
import app.ads.callbacks.AppUpdateSuccessListener

class SplashFragment : BaseFragment<SplashBase>() {
    /**
     * Both loaders are lateinit and are assigned only in onViewCreated when activity is non-null,
     * so reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var facebookAdLoader: NativeAdLoader
    lateinit var admobAdLoader: AdmobNativeAdLoader
    /**
     * Assigned only in initSplash when consent allows ads, so it stays uninitialized on the other
     * path.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val initSplashTask = FragmentTimerTask(this, 1)
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED; IntentSender results go to PermissionCallback.
     */
    var activityResultLauncher =
        registerForActivityResult(StartIntentSenderForResult(), PermissionCallback(this))



    @JvmField
    var isConfigChecked = false
    @JvmField
    var isSplashReady = false
    @JvmField
    var retryCount = 0


    override fun onResume() {
        super.onResume()
        // Pairs with removeCallbacks in onPause so the task is only queued while the fragment is
        // resumed.
        handler.post(initSplashTask)
    }

    override fun onPause() {
        super.onPause()
        // Removes only posts that are still pending; a run already in progress is not stopped.
        handler.removeCallbacks(initSplashTask)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        return inflateBinding(
            inflater,
            container,
            R.layout.fragment_splash
        )
    }

    override fun onViewCreated(root: View) {
        activity?.let { activity ->
            facebookAdLoader = NativeAdLoader(activity)
            admobAdLoader = AdmobNativeAdLoader(activity)
        }


        activity?.let {
            val appUpdateManager = AppUpdateManagerFactory.create(it)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // Both listeners run on the main thread so they can safely touch this fragment and its
            // views.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateSuccessListener(appUpdateManager, this@SplashFragment))

            appUpdateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, UpdateFailureListener(this@SplashFragment))
        }

    }

    fun initSplash() {
        // Guards against wiring the listener and starting the config fetch twice.
        if (!isViewInitialized) {
            isViewInitialized = true

            binding.nextButton.setSafeOnClickListener {
                // Disabled first so repeated taps cannot open the main activity more than once.
                binding.nextButton.isEnabled = false
                if (isAdded) {
                    (activity as SplashActivity).openMainActivity()
                }
            }

            // Purchased users get no ad area and are marked ready, but the consent check below
            // still runs and may start a fetch.
            if (appComponent.getRepository().isAppPurchased()) {
                binding.adsContainerLayout.visibility = View.GONE
                isSplashReady = true
                isConfigChecked = true
            }

            if (UserMessagingPlatform.getConsentInformation(requireContext()).canRequestAds()) {
                remoteConfig = Firebase.remoteConfig
                val configSettings =
                    remoteConfigSettings {
                        // A two-second interval lets almost every launch fetch fresh values
                        // instead of using the cache.
                        minimumFetchIntervalInSeconds = 2
                    }
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.ensureInitialized()
                // Only success is handled here; if the fetch fails, neither flag is set on this
                // path.
                remoteConfig.fetchAndActivate().addOnSuccessListener(FragmentCallbacks(this@SplashFragment))
            } else {
                // Without ad consent, remote config is skipped entirely and the splash counts as
                // ready.
                isConfigChecked = true
                isSplashReady = true
            }


        }
    }
}
