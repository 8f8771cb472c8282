package callbacks;

/** Receives the result of an asynchronous call. */
public interface ResultCallback {
    void accept(Object result);
}
