/*
 * Shows a Facebook Audience Network native ad once it loads and passes its lifecycle events on to
 * an AdCallback. NativeAdLoader creates one AdLoadListener per request and hands it the target
 * views, the NativeAd and the loader itself. On load the listener reveals the views, then binds
 * the ad only if it is still the loader's loadedAd, inflating fb_native_medium into adLayout and
 * registering it for interaction. Errors hide the container, while clicks, impressions and media
 * downloads are only forwarded to the callback and logged.
 */
package app.ads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.AdCallback
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.weather.radar.liveforecast.livewidget.R

class AdLoadListener(val callback: AdCallback, val container: LinearLayout, val loading: FrameLayout, val adLayout: NativeAdLayout, val loader: NativeAdLoader, val nativeAd: NativeAd) : NativeAdListener {
    /**
     * The visibility changes and callback.onAdLoaded run before the staleness check, so they
     * happen for every loaded ad, including one that a later request has replaced.
     */
    override fun onAdLoaded(ad: Ad) {
        loading.visibility = View.GONE
        container.visibility = View.VISIBLE
        adLayout.visibility = View.VISIBLE
        callback.onAdLoaded()
        Log.d("AdsInformation", "FB Native ad is loaded and ready to be displayed!")

        // Only bind the ad most recently requested by the loader
        if (loader.loadedAd != ad) {
            return
        }
        // Drops any earlier view registration of this NativeAd before the new layout is registered
        // at the end of this method.
        nativeAd.unregisterView()
        // Inflated with attachToRoot false so it gets adLayout's layout params, then added
        // explicitly in place of an earlier ad's view.
        val adView = LayoutInflater.from(loader.activity).inflate(R.layout.fb_native_medium, adLayout, false) as ConstraintLayout
        adLayout.removeAllViews()
        adLayout.addView(adView)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)!!
        // The options view is built against adLayout, the NativeAdLayout that hosts the inflated
        // view. After removeAllViews clears the choices container, index 0 places the options view
        // first in it.
        val adOptionsView = AdOptionsView(loader.activity, nativeAd, adLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)!!
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)!!
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)!!
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)!!
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)!!
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // The SDK fills the media and icon views, and only the title and the call-to-action button
        // are made clickable.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    override fun onError(ad: Ad, adError: AdError) {
        // Only the container is hidden here, and the callback receives just the error message
        // text.
        container.visibility = View.GONE
        callback.onAdFailed(adError.errorMessage)
        Log.e("AdsInformation", "FB Native ad failed to load: " + adError.errorMessage)
    }

    override fun onAdClicked(ad: Ad) {
        callback.onAdClicked()
        Log.d("AdsInformation", "FB Native ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        callback.onAdImpression()
        Log.d("AdsInformation", "FB Native ad impression logged!")
    }

    override fun onMediaDownloaded(ad: Ad) {
        callback.onMediaDownloaded()
        Log.d("AdsInformation", "FB Native ad finished downloading all assets.")
    }
}
