/*
 * Hosts the main screen: a toolbar, a bottom navigation bar that swaps the Today, daily, hourly
 * and radar fragments into one container, and an optional adaptive banner ad. onCreate sets the
 * layout and clears the first-launch flag. It always opens Today, then maps the navigation items
 * to showFragment tags. The banner loads only when isAppPurchased is false, isConnected is true
 * and the helper's isAdsActive is true. Back presses from the dispatcher and from onBackPressed
 * both reach handleBackPress, which uses backPressedOnce and a 2 second main-thread reset so that
 * exiting takes two presses.
 */
package com.weather.radar.liveforecast.livewidget.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ads.BannerAdListener
import base.BannerAdCallback
import base.BaseActivity
import billing.BillingManager
import callbacks.BackPressCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.analytics.CrashReporter
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily
import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly
import com.weather.radar.liveforecast.livewidget.ui.fragments.radar.RadarFragment
import com.weather.radar.liveforecast.livewidget.ui.fragments.setting.SettingFragment
import config.AdSettings
import app.databinding.MainBindingBase
import app.runtime.ErrorLogger
import messages.ShowMessageRunnable

class MainActivity : BaseActivity() {
    private lateinit var binding: MainBindingBase
    private lateinit var adapter: BillingManager
    /**
     * Set by a first back press and cleared by a delayed main-thread task; while it is true, the
     * next back press closes the task.
     */
    private var backPressedOnce = false

    override fun onSupportNavigateUp(): Boolean {
        throw UninitializedPropertyAccessException("lateinit property navController has not been initialized")
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryVariantDark)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        binding.run {
            setSupportActionBar(toolbar)
        }

        adapter = BillingManager(this)

        // The default of true makes a missing key count as a first launch, and writing false makes
        // later launches take the else branch; both branches open Today.
        if (diComponent.getRepository().preferences.getBoolean("is_first_time_weather", true)) {
            val editor: SharedPreferences.Editor = diComponent.getRepository().preferences.edit()
            editor.putBoolean("is_first_time_weather", false)
            editor.apply()

            showFragment("today_screen")
        } else {
            showFragment("today_screen")
        }

        // Returning true shows the tapped item as selected in the bar, while an unknown id returns
        // false and leaves the selection unchanged; each handled tap puts a new fragment instance
        // in the container.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.graph_icon -> {
                    CrashReporter.getInstance()
                        .log("Botton BottonClick_Weekly_Clicked")
                    showFragment("daily_screen")
                    true
                }

                R.id.radar_icon -> {
                    CrashReporter.getInstance()
                        .log("Botton BottonClick_Radar_Clicked")
                    showFragment("radar_screen")

                    true
                }

                R.id.location_3 -> {
                    CrashReporter.getInstance()
                        .log("Botton BottonClick_Hourly_Clicked")
                    showFragment("hourly_screen")
                    true
                }

                R.id.calendar -> {
                    CrashReporter.getInstance()
                        .log("Botton BottonClick_Today_Clicked")
                    showFragment("today_screen")
                    true
                }
                else -> false
            }
        }


        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        registerBackPressDispatcher()


            val adContainer: FrameLayout = binding.adContainer
            val bannerAdIds: String = resources.getString(R.string.admob_banner_home_ids)
            var isInternetConnected = isConnected()
            val adsAreDisabled = diComponent.getRepository().isAppPurchased()
            val isAdActive = diComponent.getHelper().isAdsActive()
            val bannerCallback = BannerAdCallback()
              // If any one of the three checks fails, the container is hidden and no ad request is
              // made.
              if (!adsAreDisabled && isInternetConnected && isAdActive) {
                adContainer.visibility = View.VISIBLE
                val adView = AdView(this)
                // Clears any earlier child so that the container holds only this AdView.
                adContainer.removeAllViews()
                adContainer.addView(adView)
                adView.adUnitId = bannerAdIds

                // Adaptive banner width in dp; the screen width is used while the container is not laid out yet
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                var adWidthPixels = adContainer.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                // For example, a 1080 px width at density 2.75 gives 1080 / 2.75 = 392.7, which is
                // truncated to 392 dp.
                val adWidth = (adWidthPixels / density).toInt()
                // The adaptive size picks a banner height suited to this width and to the current
                // orientation.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = BannerAdListener(bannerCallback, adContainer)
                }else{
                adContainer.visibility = View.GONE
                  Log.e("AdsInformation","Internet not Connected or App is Purchased or ad is not active from Firebase")
                }
    }

    private fun registerBackPressDispatcher() {
        onBackPressedDispatcher.addCallback(this, BackPressCallback {
            handleBackPress()
        })
    }

    /**
     * Fragments are added with a null tag, so none of them can be found later by tag; transaction
     * errors, such as the IllegalStateException that commit throws after state is saved, are
     * reported instead of thrown.
     */
    private fun showFragment(tag: String) {
        try {
            // Each call puts a fresh fragment instance in the container in place of the ones
            // already there; an unknown tag does nothing.
            when (tag) {
                "today_screen" -> supportFragmentManager.beginTransaction()
                    .replace(R.id.container, HomeFragment(), null).commit()

                "daily_screen" -> supportFragmentManager.beginTransaction()
                    .replace(R.id.container, FragmentDaily(), null).commit()

                "hourly_screen" -> supportFragmentManager.beginTransaction().replace(
                    R.id.container, FragmentHourly(), null
                ).commit()

                "radar_screen" -> supportFragmentManager.beginTransaction().replace(
                    R.id.container, RadarFragment(), null
                ).commit()
            }
        } catch (e: Exception) {
            // Reporting is guarded too: if CrashReporter or Log throws, that Exception goes to
            // ErrorLogger and does not escape showFragment.
            try {
                CrashReporter.getInstance().log("FragmentSelectionTag")
                CrashReporter.getInstance().recordException(e)
                Log.e("firebase_tag", e.message.toString())


            } catch (e: Exception) {
                ErrorLogger.logError(e, "firebase_tag")
            }
        }
    }


    /**
     * There are three outcomes: a second press inside the window finishes and removes the task, a
     * visible SettingFragment is removed and replaced by Today, and any other press sets the flag
     * and shows a message asking for another press.
     */
    private fun handleBackPress() {
        // Exit app directly if already pressed once
        if (backPressedOnce) {
            finishAndRemoveTask()
        } else {
            val settingFragment =
                supportFragmentManager.findFragmentByTag("SettingFragment") as SettingFragment?
            if (settingFragment != null && settingFragment.isVisible) {
                // Settings leaves the stack, or it would stay visible under Today and catch every back.
                supportFragmentManager.beginTransaction().remove(settingFragment).commit()
                showFragment("today_screen")
            } else {
                backPressedOnce = true

                try {
                    // Back handling already runs on the main thread, so runOnUiThread runs the
                    // message at once rather than posting it.
                    runOnUiThread(ShowMessageRunnable(this, "Please click back again to exit"))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, "general_tag")
                }
            }
        }
        // Reset the back press counter after  2 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            backPressedOnce = false
        }, 2000)
    }


    /**
     * This override does not call super, so a direct onBackPressed call skips the dispatcher and
     * its callbacks and goes straight to handleBackPress.
     */
    override fun onBackPressed() {
        handleBackPress()
    }
}
