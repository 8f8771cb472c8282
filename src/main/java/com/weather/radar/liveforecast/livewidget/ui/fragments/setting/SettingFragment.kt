package com.weather.radar.liveforecast.livewidget.ui.fragments.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.CrashReporter
import app.databinding.UnitSettingsBinding
import base.BaseFragment
import billing.BillingManager
import com.google.android.material.tabs.TabLayout
import com.weather.radar.liveforecast.livewidget.R
import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners.setSafeOnClickListener

/**
 * The settings screen: the unit tabs show and save the units every screen reads (each tab's
 * position is the stored value: °C/°F, mph/km, 12/24 hour), Remove ads starts the purchase, and
 * the app buttons open the store page, a share sheet, a feedback mail and the privacy policy.
 * MainActivity finds it by the tag "SettingFragment".
 */
class SettingFragment : BaseFragment<UnitSettingsBinding>() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container, R.layout.fragment_setting)
    }

    override fun onViewCreated(view: View) {
        val repository = appComponent.getRepository()
        showAndSave(binding.tempTabLayout, repository.getTemperatureUnit()) { repository.setTemperatureUnit(it) }
        showAndSave(binding.windTabLayout, repository.getDistanceUnit()) { repository.setDistanceUnit(it) }
        showAndSave(binding.timeTabLayout, repository.getTimeFormat()) { repository.setTimeFormat(it) }

        // The purchase flow goes through BillingManager, which keeps the answer in the repository
        // (the stand-in's flow ends unbought, so the ads stay).
        binding.removeAdsButton.setSafeOnClickListener {
            activity?.let { BillingManager(it).purchaseRemoveAds(it) }
        }
        val storePage = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
        binding.aboutAppButton.setSafeOnClickListener {
            open(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)))
        }
        binding.shareAppButton.setSafeOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": " + storePage)
            open(Intent.createChooser(share, getString(R.string.share)))
        }
        binding.feedbackButton.setSafeOnClickListener {
            open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback)))
        }
        binding.privacyPolicyButton.setSafeOnClickListener {
            open(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        }
    }

    /** Selects the stored tab, then saves the position of each tab the user selects. */
    private fun showAndSave(tabs: TabLayout, stored: Int, save: (Int) -> Unit) {
        tabs.getTabAt(stored)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                save(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            CrashReporter.getInstance().log("settingTag")
            CrashReporter.getInstance().recordException(e)
            Log.e("firebase_tag", e.message.toString())
        }
    }
}
