package base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.weather.radar.liveforecast.livewidget.ui.activity.SplashActivity;

/**
 * A failed update check does not hold the splash up: it opens the first screen.
 */
public final class AppUpdateFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public AppUpdateFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("AppUpdate", String.valueOf(e.getMessage()));
        activity.openInitialScreen();
    }
}
