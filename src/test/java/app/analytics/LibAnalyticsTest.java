/*
 * Tests two paths in the analytics code. AnalyticsHub holds events in its pending list until
 * SchedulerConfig provides a connector, then delivers them in order under the origin "clx" and
 * registers a listener that passes incoming messages to its handler. MessageListener routes each
 * message by the "_o" origin inside its params.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.analytics.connector.AnalyticsConnector;
import app.analytics.events.AnalyticsEvent;
import app.scheduling.SchedulerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibAnalyticsTest {
    /**
     * A fake connector that logs "origin:name" and keeps the registered listener, so the test can
     * push messages through it.
     */
    static final class RecordingConnector implements AnalyticsConnector {
        final List<String> logged = new ArrayList<>();
        AnalyticsConnectorListener listener;

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(origin + ":" + name);
        }

        @Override
        public void registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Builds a message in the shape the listeners read: "name" at the top level and the origin
     * under "_o" in a nested "params" bundle.
     */
    static Bundle message(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBundle("params", params);
        return bundle;
    }

    @Test
    public void hubDefersEventsUntilTheConnectorIsAvailable() {
        SchedulerConfig<AnalyticsConnector> config = new SchedulerConfig<>();
        AnalyticsHub hub = new AnalyticsHub(config);
        EventForwarder forwarder = new EventForwarder(hub);
        forwarder.onEvent(new AnalyticsEvent("first", new Bundle()));
        // No connector is set yet, so the event is held rather than dropped.
        assertEquals(1, hub.pending.size());

        RecordingConnector connector = new RecordingConnector();
        // Once the connector is set, the held "first" and the new "second" both arrive in order,
        // and the pending list empties.
        config.set(connector);
        forwarder.onEvent(new AnalyticsEvent("second", new Bundle()));
        assertEquals(Arrays.asList("clx:first", "clx:second"), connector.logged);
        assertTrue(hub.pending.isEmpty());

        List<String> bundles = new ArrayList<>();
        // The handler is replaced after registration, and the listener captured earlier still
        // reaches it, so messages go to the hub's current handler.
        hub.handler = bundle -> bundles.add(bundle.getString("name"));
        connector.listener.onAnalyticsMessage(1, message("screen_view", "app"));
        assertEquals(Arrays.asList("screen_view"), bundles);
    }

    @Test
    public void messageListenerRoutesClxOriginToItsOwnSink() {
        MessageListener listener = new MessageListener();
        List<String> clx = new ArrayList<>();
        List<String> app = new ArrayList<>();
        listener.clxHandler = (params, name) -> clx.add(name);
        listener.appHandler = (params, name) -> app.add(name);
        // Origin "clx" goes to clxHandler and any other origin goes to appHandler. A bundle with a
        // name but no params still counts as app. An empty bundle with no name reaches neither
        // handler.
        listener.onAnalyticsMessage(1, message("crash", "clx"));
        listener.onAnalyticsMessage(2, message("purchase", "app"));
        Bundle noParams = new Bundle();
        noParams.putString("name", "open");
        listener.onAnalyticsMessage(3, noParams);
        listener.onAnalyticsMessage(4, new Bundle());
        assertEquals(Arrays.asList("crash"), clx);
        assertEquals(Arrays.asList("purchase", "open"), app);
    }
}
