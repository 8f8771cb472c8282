package app.analytics.hub;

import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsHub;
import app.analytics.MessageListener;
import app.analytics.connector.AnalyticsConnector;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventListener;
import app.scheduling.SchedulerConfig;
import inject.Provider;

/**
 * Joins the hub to the analytics connector once it is available: the connector's messages go to a
 * MessageListener (app events on to the hub's handler), the events kept while deferred are logged
 * through the connector, and later events go straight to it.
 */
public final class AnalyticsHubBridge implements SchedulerConfig.Handler<AnalyticsConnector> {
    static final String ORIGIN = "clx";

    public final AnalyticsHub hub;

    public AnalyticsHubBridge(AnalyticsHub hub) {
        this.hub = hub;
    }

    @Override
    public final void handle(Provider<AnalyticsConnector> provider) {
        AnalyticsConnector connector = provider.get();
        MessageListener messageListener = new MessageListener();
        messageListener.clxHandler = (params, name) -> Log.d("FirebaseCrashlytics", "Own analytics event received: " + name);
        messageListener.appHandler = (params, name) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putBundle("params", params);
            hub.handler.onAnalyticsBundle(bundle);
        };
        connector.registerAnalyticsConnectorListener(ORIGIN, messageListener);
        EventListener forwarding = event -> connector.logEvent(ORIGIN, event.name, event.params);
        synchronized (hub) {
            for (Object event : hub.pending) {
                forwarding.onEvent((AnalyticsEvent) event);
            }
            hub.pending.clear();
            hub.listener = forwarding;
        }
    }
}
