package app.analytics.hub;

import android.os.Bundle;

/** Drops bundles until a real handler is set. */
public final class NoOpAnalyticsListener implements AnalyticsListener {
    @Override
    public final void onAnalyticsBundle(Bundle bundle) {
    }
}
