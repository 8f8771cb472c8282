/*
 * Receives analytics events; AnalyticsHubBridge swaps in a forwarding implementation.
 */
package app.analytics.events;

public interface EventListener {
    void onEvent(AnalyticsEvent event);
}
