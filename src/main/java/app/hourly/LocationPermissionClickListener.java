/*
 * Dialog button listener that asks the system, on behalf of the stored activity, for the fine
 * location permission.
 */
package app.hourly;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public LocationPermissionClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
            // The user's answer is delivered to the activity's onRequestPermissionsResult with
            // request code 3, so that handler must check for the same number.
            ActivityCompat.requestPermissions(
                    this.activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    3
            );
        }
}
