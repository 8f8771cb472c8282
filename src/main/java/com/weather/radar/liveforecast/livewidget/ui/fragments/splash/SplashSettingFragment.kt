/*
 * The fields below are public so that SplashTimerRunnable, RemoteConfigFetchListener and
 * SplashSettingFragmentOnClickListener, each built with this fragment, can read and change the
 * same state. The timer runs on the main handler only while the fragment is resumed.
 * interstitialDone and nativeDone start false and are set true at once when the app is purchased
 * or consent does not allow ads, so nothing waits for an ad that will not load. Setup in
 * onViewCreated happens once per fragment instance.
 */
package com.weather.radar.liveforecast.livewidget.ui.fragments.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdmobNativeAdLoader
import app.ads.NativeAdLoader
import app.ads.callbacks.RemoteConfigFetchListener
import app.ads.callbacks.SplashTimerRunnable
import app.databinding.FragmentSplashSettingBinding
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener
import kotlinx.coroutines.launch

/**
 * First-run setting screen: the unit tabs save the units every screen uses, remote config is read
 * into the ad settings and the splash ads load as their priorities say; the progress runs until
 * both ads are done or 12 ticks pass, then Start opens the main screen.
 */
class SplashSettingFragment : BaseFragment<FragmentSplashSettingBinding>() {
    /**
     * Assigned only when consent allows ads, so reading it on the other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Created only while an activity is attached; it stays null otherwise, so readers must check.
     */
    @JvmField
    var admobNativeLoader: AdmobNativeAdLoader? = null
    @JvmField
    var facebookNativeLoader: NativeAdLoader? = null
    /**
     * Bound to the main looper, so the timer runnable runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so the removeCallbacks in onPause removes exactly the run that onResume
     * posted.
     */
    @JvmField
    val splashRunnable = SplashTimerRunnable(this)
    /**
     * Both done flags also become true up front when ads are bought or not allowed.
     */
    @JvmField
    var interstitialDone = false
    @JvmField
    var nativeDone = false
    @JvmField
    var tickCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflateBinding(inflater, container, R.layout.fragment_splash_setting)
    }

    override fun onResume() {
        super.onResume()
        // The timer is posted again on every resume, so it picks up after a pause.
        handler.post(splashRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while the screen is not in front.
        handler.removeCallbacks(splashRunnable)
    }

    override fun onViewCreated(view: View) {
        // The isViewInitialized flag keeps the loaders, listeners and remote config fetch from
        // being set up twice on the same fragment.
        if (isViewInitialized) return
        isViewInitialized = true
        activity?.let {
            admobNativeLoader = AdmobNativeAdLoader(it)
            facebookNativeLoader = NativeAdLoader(it)
        }
        val repository = appComponent.getRepository()
        // As on the Settings screen, each tab's position is the stored value.
        selectTab(binding.tempTabLayout, repository.getTemperatureUnit()) { repository.setTemperatureUnit(it) }
        selectTab(binding.windTabLayout, repository.getDistanceUnit()) { repository.setDistanceUnit(it) }
        selectTab(binding.timeTabLayout, repository.getTimeFormat()) { repository.setTimeFormat(it) }
        binding.startButton.setSafeOnClickListener(SplashSettingFragmentOnClickListener(this))
        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { notificationPermission() }

        // This sets no remote config flags, so the fetch below still runs when consent allows it.
        if (repository.isAppPurchased()) {
            binding.adsContainerLayout.visibility = View.GONE
            interstitialDone = true
            nativeDone = true
        }
        // Without consent, no config is fetched and both ads count as done.
        if (UserMessagingPlatform.getConsentInformation(requireContext()).canRequestAds()) {
            remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings(SplashSettingFragmentConfigSettings))
            remoteConfig.ensureInitialized()
            // Only a successful fetch reaches RemoteConfigFetchListener.
            remoteConfig.fetchAndActivate().addOnSuccessListener(RemoteConfigFetchListener(this))
        } else {
            interstitialDone = true
            nativeDone = true
        }
    }

    /**
     * The stored tab is selected before the listener is added, so it is not saved back. For
     * example, a stored 1 selects the second tab and writes nothing.
     */
    private fun selectTab(tabs: TabLayout, position: Int, save: (Int) -> Unit) {
        tabs.getTabAt(position)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = save(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
