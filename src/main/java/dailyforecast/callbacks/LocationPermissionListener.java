/*
 * Dialog button handler that asks for fine-location permission on behalf of the held activity. The
 * which argument is ignored, so any button with this listener starts the request. The result goes
 * to that activity's onRequestPermissionsResult with request code 3.
 */
package dailyforecast.callbacks;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public LocationPermissionListener(FragmentActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "$mActivity");
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
    }
}
