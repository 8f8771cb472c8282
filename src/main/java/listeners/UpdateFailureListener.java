package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

/**
 * A failed update check does not hold the splash screen up: it goes on.
 */
public final class UpdateFailureListener implements OnFailureListener {
    public final SplashFragment fragment;

    public UpdateFailureListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("AppUpdate", String.valueOf(e.getMessage()));
        fragment.initSplash();
    }
}
