/*
 * Starts a native ad request unless ads are disabled, the user is premium or configEnabled is
 * false; in those cases it hides the container instead. Each request creates a new NativeAd,
 * records it as loadedAd and attaches an AdLoadListener, which binds the result only if it is
 * still the latest request.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.callback.AdCallback
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout

class NativeAdLoader(activity: FragmentActivity) {
    val activity: Activity = activity
    /**
     * Holds the most recently requested ad, which the listener compares against to skip results
     * from earlier requests. The early returns below leave it unchanged.
     */
    var loadedAd: NativeAd? = null

    fun loadNativeAd(
        container: LinearLayout,
        adLayout: NativeAdLayout,
        loading: FrameLayout,
        adUnitId: String,
        configEnabled: Boolean,
        isPremium: Boolean,
        adsEnabled: Boolean,
        callback: AdCallback
    ) {
        if (!adsEnabled) {
            container.visibility = View.GONE
            return
        }
        if (isPremium || !configEnabled) {
            container.visibility = View.GONE
            return
        }
        val nativeAd = NativeAd(activity, adUnitId)
        // Set before loadAd so that the listener's check already sees this ad when its callback
        // fires.
        loadedAd = nativeAd
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(
                    AdLoadListener(
                        callback,
                        container,
                        loading,
                        adLayout,
                        this,
                        nativeAd
                    )
                )
                .build()
        )
    }
}
