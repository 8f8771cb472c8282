package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent

/**
 * Base of every screen: inflates the screen's binding, holds it, and gives the screens the app's
 * services (repository with units and purchase state, remote config, view model) and the
 * connection state.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /** The binding made by [inflateBinding]; read it only after onCreateView. */
    lateinit var binding: T

    /** Set by a screen the first time its view is ready, so one-time setup is not repeated. */
    @JvmField
    var isViewInitialized = false

    @JvmField
    val appComponent = DIComponent()

    fun binding(): T = binding

    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layout: Int): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /** Called once the view exists; screens set their views and listeners here. */
    open fun onViewCreated(view: View) {}

    fun isConnected(): Boolean = BaseActivity.isConnected(context)

    /** The screen's one Volley queue, started on first use and stopped when the screen is destroyed. */
    private val queue = lazy { Volley.newRequestQueue(requireContext()) }
    val requestQueue: RequestQueue get() = queue.value

    override fun onDestroy() {
        if (queue.isInitialized()) queue.value.stop()
        super.onDestroy()
    }
}
