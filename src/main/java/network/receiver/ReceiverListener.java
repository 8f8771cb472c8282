package network.receiver;

/** Told when the state a {@link ConnectivityReceiver} watches has been updated. */
public interface ReceiverListener {
    void onUpdate();
}
