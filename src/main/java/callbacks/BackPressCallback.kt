package callbacks

import androidx.activity.OnBackPressedCallback

/**
 * An always-enabled back callback that hands the press to the given action.
 */
class BackPressCallback(private val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
