/*
 * Click handler that first dismisses the given dialog, then calls the callback's onConfirm, in
 * that order.
 */
package com.weather.radar.liveforecast.livewidget.ui.dialogs

import android.app.Dialog
import android.view.View
import callbacks.ConfirmationCallback

internal class ConfirmDialogClick(private val dialog: Dialog, private val callback: ConfirmationCallback) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        callback.onConfirm()
    }
}
