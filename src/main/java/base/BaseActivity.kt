package base

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent

/**
 * Base of the app's activities: gives them the app's services through [diComponent].
 */
abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    val diComponent = DIComponent()

    fun isConnected(): Boolean = isConnected(this)

    companion object {
        /** True when the active network is connected; false without a context or a network. */
        @JvmStatic
        fun isConnected(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = manager?.activeNetworkInfo ?: return false
            return info.isConnected
        }
    }
}
