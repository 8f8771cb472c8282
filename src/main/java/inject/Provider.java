package inject;

/** Hands out an instance of T on each call. */
public interface Provider<T> {
    T get();
}
