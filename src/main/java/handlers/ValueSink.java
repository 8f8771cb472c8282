package handlers;

/** Takes a value handed on to it. */
public interface ValueSink {
    void accept(Object value);
}
