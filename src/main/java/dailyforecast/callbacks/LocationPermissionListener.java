package dailyforecast.callbacks;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.weather.radar.liveforecast.livewidget.ui.fragments.daily.FragmentDaily;

import permissions.PermissionChecks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that requests fine location permission for the captured activity, with
 * request code 3.
 */
public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public LocationPermissionListener(FragmentActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final FragmentActivity act = activity;
        int i = FragmentDaily.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(act, "$mActivity");
        // The request code 3 comes back with the permission result, so any result handling must
        // use the same number.
        PermissionChecks.requestPermissions(act, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 3);
    }
}
