/*
 * Builds and shows a location-permission confirmation dialog: a title-less Dialog holding the
 * inflated dialog_confirmation binding, sized to 95% of the screen width. Cancel dismisses it
 * through DismissDialogClick, and Proceed goes through ConfirmDialogClick, which is given the
 * dialog and the caller's ConfirmationCallback.
 */
package com.weather.radar.liveforecast.livewidget.ui.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import callbacks.ConfirmationCallback;

import com.weather.radar.liveforecast.livewidget.R;

import com.weather.radar.liveforecast.livewidget.helpers.listeners.OnClickListeners;

import app.databinding.AbstractDialogBase;

import app.runtime.ErrorLogger;

import app.analytics.CrashReporter;

public final class DialogUtils {

    /** The location settings prompt: the same confirmation dialog, Proceed calls back. */
    public static void showEnableLocationDialog(FragmentActivity activity, ConfirmationCallback confirmationCallback) {
        confirmationDialog(activity, confirmationCallback);
    }

    public static void confirmationDialog(FragmentActivity activity, ConfirmationCallback confirmationCallback) {
        // A null activity shows nothing and calls no callback.
        if (activity != null) {
            final Dialog mObjDialog = new Dialog(activity);
            AbstractDialogBase mObjDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.dialog_confirmation, null, false);
            mObjDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mObjDialog.setContentView(mObjDialogBinding.getRoot());
            Window window = mObjDialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();

            // The 300-pixel value is kept only if reading the display metrics throws; otherwise
            // the measured width replaces it.
            int width = 300;
            try {

                // From API 30 (R) the activity's Display gives the real full-screen metrics; older
                // versions read the window manager's default display instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Display display = activity.getDisplay();
                    if (display != null)
                        display.getRealMetrics(metrics);
                    width = metrics.widthPixels;

                } else {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    width = metrics.widthPixels;
                }


            } catch (Exception ex) {

                try {
                    CrashReporter.getInstance().log("screenTag");
                    CrashReporter.getInstance().recordException(ex);
                    Log.e("firebase_tag", String.valueOf(ex.getMessage()));
                } catch (Exception reportFailure) {
                    ErrorLogger.logError(reportFailure, "firebase_tag");

                }

            }

            double percentage = 0.95;
            // For example, a width of 1080 pixels gives (int)(1080 * 0.95) = 1026 pixels, while
            // the height wraps the content.
            int dialogWindowWidth = (int) (width * percentage);
            window.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touching outside does not close the dialog, so it ends through the two buttons or
            // the back key.
            mObjDialog.setCanceledOnTouchOutside(false);
            mObjDialogBinding.dialogTitle.setText(
                    "Location " +
                            "Permission!");
            mObjDialogBinding.dialogMessage.setText("Please allow to access your location so that you can get accurate weather " +
                    "update.");

            // Cancel only dismisses: the callback is passed to the Proceed handler alone, so
            // cancelling never reaches the caller.
            OnClickListeners.setSafeOnClickListener(mObjDialogBinding.cancelButton, new DismissDialogClick(mObjDialog));

            OnClickListeners.setSafeOnClickListener(mObjDialogBinding.proceedButton,
                    new ConfirmDialogClick(mObjDialog, confirmationCallback));

            mObjDialog.show();
        }
    }
}
