/*
 * Holds the swappable analytics targets: an event listener that starts as a deferring placeholder,
 * a bundle handler that starts as a no-op, and a list of pending events, with the hub handed to a
 * bridge once the connector is available.
 */
package app.analytics;

import java.util.ArrayList;

import app.analytics.connector.AnalyticsConnector;
import app.analytics.events.DeferredEventListener;
import app.analytics.events.EventListener;
import app.analytics.hub.AnalyticsHubBridge;
import app.analytics.hub.AnalyticsListener;
import app.analytics.hub.NoOpAnalyticsListener;
import inject.Provider;
import app.scheduling.SchedulerConfig;

public final class AnalyticsHub {
    public volatile EventListener listener;
    /**
     * Raw list, guarded by synchronizing on the hub itself, as EventForwarder does.
     */
    public final ArrayList pending = new ArrayList();
    public volatile AnalyticsListener handler;

    public AnalyticsHub(Provider<AnalyticsConnector> analyticsConnectorProvider) {
        this.listener = new DeferredEventListener();
        this.handler = new NoOpAnalyticsListener();

        ((SchedulerConfig) analyticsConnectorProvider).whenAvailable(new AnalyticsHubBridge(this));
    }
}
