package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity;

/**
 * The end of the update flow, whatever its result: the splash goes on to its first screen.
 */
public final class SplashResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SplashActivity activity;

    public SplashResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.openInitialScreen();
    }
}
