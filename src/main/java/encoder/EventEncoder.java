package encoder;

/** Turns an event's payload into the bytes sent to the backend; null when the payload cannot be encoded. */
public interface EventEncoder {
    byte[] encode(Object payload);
}
