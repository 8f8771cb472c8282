/*
 * Tests when ConnectivityReceiver registers its broadcast receiver with the application, and how
 * it notifies listeners. The receiver under test overrides onReceive to record each intent it
 * gets. registered counts the ConnectivityBroadcastReceiver entries among the receivers
 * Robolectric holds for the application. Each test drives updateRegistration or notifyListeners
 * directly after changing active or the listeners list.
 */
package network.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private static final String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> received = new ArrayList<>();
    private final ConnectivityReceiver receiver = new ConnectivityReceiver(null, new IntentFilter(ACTION), app) {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
        }
    };

    private long registered() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ConnectivityBroadcastReceiver).count();
    }

    @Test
    public void registersWhileActiveOrListenedTo() {
        receiver.active = true;
        // A second updateRegistration while already active must not register again, so the count
        // stays 1.
        receiver.updateRegistration();
        receiver.updateRegistration();
        assertEquals(1, registered());
        // The broadcast is delivered through the main looper, so idle must run before the recorded
        // intents are counted.
        app.sendBroadcast(new Intent(ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        // Inactive but with a listener, the registration stays; only with neither does it go.
        receiver.active = false;
        ReceiverListener listener = () -> { };
        receiver.listeners.add(listener);
        receiver.updateRegistration();
        assertEquals(1, registered());
        receiver.listeners.remove(listener);
        receiver.updateRegistration();
        assertEquals(0, registered());
    }

    @Test
    public void notifiesFromACopy() {
        // Each listener removes itself while being notified, yet all three must run and the list
        // must end empty, so notifyListeners iterates a copy rather than the live list.
        int[] calls = {0};
        for (int i = 0; i < 3; i++) {
            receiver.listeners.add(new ReceiverListener() {
                @Override
                public void onUpdate() {
                    calls[0]++;
                    receiver.listeners.remove(this);
                }
            });
        }
        receiver.notifyListeners(null);
        assertEquals(3, calls[0]);
        assertTrue(receiver.listeners.isEmpty());
    }
}
