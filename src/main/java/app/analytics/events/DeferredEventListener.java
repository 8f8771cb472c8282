package app.analytics.events;

import android.util.Log;

/** The listener while no analytics connector is there: the hub keeps the events, this only notes them. */
public final class DeferredEventListener implements EventListener {
    @Override
    public final void onEvent(AnalyticsEvent event) {
        Log.d("FirebaseCrashlytics", "Deferring event until analytics is available: " + event.name);
    }
}
