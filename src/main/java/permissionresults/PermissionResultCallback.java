package permissionresults;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;

/**
 * The answer to the home screen's location permission request: granted goes on as the request
 * code 3 answer does (weather when GPS is on, else the location settings dialog); refused leaves
 * the screen without a location.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final HomeFragment fragment;

    public PermissionResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            fragment.onRequestPermissionsResult(3, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        } else {
            fragment.showNoWeather();
        }
    }
}
