package handlers;

/** Receives one event object. */
public interface EventCallback {
    void accept(Object event);
}
