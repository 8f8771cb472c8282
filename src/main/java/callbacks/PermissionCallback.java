package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

/**
 * The end of the splash screen's update flow, whatever its result: the splash goes on.
 */
public final class PermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final SplashFragment fragment;

    public PermissionCallback(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        fragment.initSplash();
    }
}
