package handlers;

/** A call that has been queued and runs when its receiver gets to it. */
public interface PendingCall {
    void call();
}
