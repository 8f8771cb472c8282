package network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The one broadcast receiver a {@link ConnectivityReceiver} registers; hands each broadcast to it. */
public final class ConnectivityBroadcastReceiver extends BroadcastReceiver {
    public final ConnectivityReceiver owner;

    public ConnectivityBroadcastReceiver(ConnectivityReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.onReceive(context, intent);
    }
}
