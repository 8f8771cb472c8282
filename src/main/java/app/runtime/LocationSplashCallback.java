/*
 * One owner object serves three unrelated callbacks, and each callback casts it to a different
 * type. A location success passes the Location to a HomeFragment. Scheduler work resets a
 * TransportRuntime's client metrics. An intent-sender start launches through a SplashFragment's
 * activity result launcher. Only the entry point that matches the owner's real type can be used;
 * the others throw ClassCastException.
 */
package app.runtime;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.activity.result.IntentSenderRequest;

import com.weather.radar.liveforecast.livewidget.ui.fragments.home.HomeFragment;
import com.weather.radar.liveforecast.livewidget.ui.fragments.splash.SplashFragment;

import com.google.android.play.core.common.IntentSenderForResultStarter;

import scheduler.Scheduler;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSplashCallback implements Scheduler.Work, OnSuccessListener, IntentSenderForResultStarter {
    public final Object owner;

    public LocationSplashCallback(final Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Object location) {
        HomeFragment.onLocationReceived((HomeFragment) this.owner, (Location) location);
    }

    @Override
    public final Object perform() {
        ((TransportRuntime) this.owner).clientMetrics.resetMetrics();
        // The reset has no result, so the work yields null.
        return null;
    }

    @Override
    public final void startIntentSenderForResult(final IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        final SplashFragment splashFragment = (SplashFragment) this.owner;
        Intrinsics.checkNotNull(splashFragment, "this$0");
        Intrinsics.checkNotNull(intentSender, "intent");
        // Only the intent sender is wrapped into the request; the request code, fill-in intent,
        // flags and options are ignored.
        splashFragment.getActivityResultLauncher().launch(new IntentSenderRequest.Builder(intentSender).build());
    }
}
