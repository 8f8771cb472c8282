/*
 * When the user confirms, it opens the system location settings through the fragment's context and
 * does nothing if the fragment has no context. If startActivity throws, for example because no app
 * handles that settings intent, it posts a ShowMessageRunnable with a location-access message on
 * the activity's UI thread. An exception from that posting step is caught too, so onConfirm itself
 * throws nothing.
 */
package dailyforecast.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.onesignal.d3_2;
import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import callbacks.ConfirmationCallback;
import messages.ShowMessageRunnable;

public final class LocationSettingsPrompt implements ConfirmationCallback {

    public final FragmentDaily fragment;

    public LocationSettingsPrompt(FragmentDaily daily) {
        fragment = daily;
    }

    @Override
    public final void onConfirm() {
        try {
            Context context = fragment.getContext();
            if (context != null) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } catch (Exception e) {
            // Without an activity there is no UI thread to post to, so the failure is dropped
            // without a message.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                try {
                    activity.runOnUiThread(
                            new ShowMessageRunnable(activity, "Please allow to access your location so that you can get accurate weather update."));
                } catch (Exception inner) {
                    d3_2.k(String.valueOf(inner.getMessage()));
                }
            }
        }
    }
}
