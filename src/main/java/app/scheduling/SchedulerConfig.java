package app.scheduling;

import java.util.ArrayList;
import java.util.List;

import inject.Provider;

/**
 * A provider whose value may arrive later. whenAvailable runs its handler at once when the value
 * is there, else when set delivers it.
 */
public final class SchedulerConfig<T> implements Provider<T> {
    public interface Handler<T> {
        void handle(Provider<T> provider);
    }

    private final List<Handler<T>> waiting = new ArrayList<>();
    private volatile T value;

    @Override
    public final T get() {
        return value;
    }

    public final void whenAvailable(Handler<T> handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(this);
    }

    public final void set(T value) {
        List<Handler<T>> handlers;
        synchronized (this) {
            if (this.value != null) {
                throw new IllegalStateException("The value can be set only once.");
            }
            this.value = value;
            handlers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.handle(this);
        }
    }
}
