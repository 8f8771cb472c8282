package app.analytics.connector;

import android.os.Bundle;

/** The link to the analytics service: events are logged through it and its messages come back to listeners. */
public interface AnalyticsConnector {
    interface AnalyticsConnectorListener {
        void onAnalyticsMessage(int messageId, Bundle bundle);
    }

    void logEvent(String origin, String name, Bundle params);

    void registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);
}
