package handlers;

/** Told when a signal arrives; the signal carries no data. */
public interface SignalListener {
    void onSignal();
}
