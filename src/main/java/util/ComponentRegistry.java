package util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's registry of components, looked up by type. The program registers each component once
 * at start-up; get answers null for a type nobody registered.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry DEFAULT = new ComponentRegistry();

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentRegistry getDefault() {
        return DEFAULT;
    }

    public final <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public final <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
