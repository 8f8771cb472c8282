/*
 * Opens the system location settings screen from the hourly fragment's activity when the user
 * confirms. If starting that screen throws, it shows a text asking for location access, posting
 * that text to the UI thread through the same activity. If showing that text also throws, the
 * exception's message is passed to d3_2.k. When the fragment has no activity attached, nothing
 * happens.
 */
package app.hourly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.onesignal.d3_2;
import com.weather.radar.liveforecast.livewidget.ui.fragments.hourly.FragmentHourly;

import callbacks.ConfirmationCallback;
import messages.ShowMessageRunnable;

public final class LocationSettingsHandler implements ConfirmationCallback {
    public final FragmentHourly fragment;

    public LocationSettingsHandler(FragmentHourly fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        try {
            Context context = this.fragment.getActivity();
            // getActivity returns null once the fragment is detached, and then no screen is
            // opened.
            if (context != null) {
                context.startActivity(
                        new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                );
            }
        } catch (Exception settingsError) {
            // The activity is looked up again here because the one from the try block is out of
            // scope in the catch.
            Activity activity = this.fragment.getActivity();

            if (activity != null) {
                try {
                    activity.runOnUiThread(new ShowMessageRunnable(activity, "Please allow to access your location so that you can get accurate weather update."));
                } catch (Exception messageError) {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null on.
                    d3_2.k(String.valueOf(messageError.getMessage()));
                }
            }
        }

    }


}
