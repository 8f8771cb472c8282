/*
 * Keeps a set of listeners and holds one broadcast receiver on the application context. The
 * receiver stays registered while the instance is active or has any listener. Callers change
 * active or listeners and then call updateRegistration to register or unregister to match. When a
 * broadcast arrives, notifyListeners calls onUpdate on every listener.
 */
package network.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;

public abstract class ConnectivityReceiver {
    public final HashSet<ReceiverListener> listeners = new HashSet<>();
    public final IntentFilter filter;
    public final Context appContext;
    public final LifecycleOwner lifecycle;
    public ConnectivityBroadcastReceiver receiver = null;
    public volatile boolean active = false;

    public ConnectivityReceiver(LifecycleOwner lifecycle, IntentFilter filter, Context context) {
        this.lifecycle = lifecycle;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        appContext = applicationContext != null ? applicationContext : context;
    }

    public final void updateRegistration() {
        // The null check on receiver prevents a second registration of the same filter.
        if ((active || !listeners.isEmpty())) {
            if (receiver == null) {
                receiver = new ConnectivityBroadcastReceiver(this);
                appContext.registerReceiver(receiver, filter);
            }
        }
        // Unregisters only when nothing needs updates, and clears the field so a later call can
        // register again.
        if (!active && listeners.isEmpty() && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public final synchronized void notifyListeners(Object state) {
        // Iterate over a copy so listeners may unregister while being notified
        for (ReceiverListener listener : new HashSet<>(listeners)) {
            listener.onUpdate();
        }
    }

    public abstract void onReceive(Context context, Intent intent);
}
