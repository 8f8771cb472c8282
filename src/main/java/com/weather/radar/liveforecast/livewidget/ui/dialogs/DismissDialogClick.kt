/*
 * Click handler that only dismisses the given dialog and ignores the clicked view.
 */
package com.weather.radar.liveforecast.livewidget.ui.dialogs

import android.app.Dialog
import android.view.View

internal class DismissDialogClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
