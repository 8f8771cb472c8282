package app.transport;

/** Turns a value into the payload the transport sends. */
public interface PayloadTransform {
    Object apply(Object value);
}
