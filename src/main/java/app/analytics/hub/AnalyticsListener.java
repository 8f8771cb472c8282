/*
 * Receives the name-and-params bundle AnalyticsHubBridge builds for app events.
 */
package app.analytics.hub;

import android.os.Bundle;

public interface AnalyticsListener {
    void onAnalyticsBundle(Bundle bundle);
}
