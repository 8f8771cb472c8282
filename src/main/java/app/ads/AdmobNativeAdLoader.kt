package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import adlisteners.NativeCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Requests one AdMob native ad at a time into views supplied by the caller, like [NativeAdLoader]
 * does for Facebook. A newer request supersedes an older one.
 */
class AdmobNativeAdLoader(activity: FragmentActivity) {
    val activity: Activity = activity
    var loadedAd: NativeAd? = null

    /**
     * [size] 1 shows a small ad (headline and call to action), any other value adds the body text.
     */
    fun loadNativeAd(
        container: LinearLayout,
        placeHolder: FrameLayout,
        loading: FrameLayout,
        adUnitId: String,
        configEnabled: Boolean,
        isPremium: Boolean,
        size: Int,
        adsEnabled: Boolean,
        callback: NativeCallback
    ) {
        // If any flag disables ads, the container is hidden and no request is made.
        if (!adsEnabled || isPremium || !configEnabled) {
            container.visibility = View.GONE
            return
        }
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                // Only the latest request is shown; an older ad is dropped.
                loadedAd?.destroy()
                loadedAd = nativeAd
                loading.visibility = View.GONE
                container.visibility = View.VISIBLE
                placeHolder.visibility = View.VISIBLE
                placeHolder.removeAllViews()
                placeHolder.addView(bindAd(nativeAd, size))
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    Log.d("AdsInformation", "Admob Native ad is loaded")
                    callback.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    container.visibility = View.GONE
                    Log.e("AdsInformation", "Admob Native ad failed to load: " + error.message)
                    callback.onAdFailed(error.message)
                }

                override fun onAdClosed() {
                    callback.onAdClosed()
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun bindAd(nativeAd: NativeAd, size: Int): NativeAdView {
        val adView = NativeAdView(activity)
        val column = LinearLayout(activity)
        column.orientation = LinearLayout.VERTICAL
        val headline = TextView(activity)
        headline.text = nativeAd.headline
        column.addView(headline)
        adView.headlineView = headline
        if (size != 1) {
            val body = TextView(activity)
            body.text = nativeAd.body
            column.addView(body)
            adView.bodyView = body
        }
        val callToAction = Button(activity)
        callToAction.text = nativeAd.callToAction
        column.addView(callToAction)
        adView.callToActionView = callToAction
        adView.addView(column)
        adView.setNativeAd(nativeAd)
        return adView
    }
}
