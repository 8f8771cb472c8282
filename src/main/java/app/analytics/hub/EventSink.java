/*
 * Handles one event, given its params first, then its name.
 */
package app.analytics.hub;

import android.os.Bundle;

public interface EventSink {
    void handleEvent(Bundle params, String name);
}
