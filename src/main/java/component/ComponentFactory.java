package component;

/** Builds a component from its dependencies. */
public interface ComponentFactory {
    Object get();
}
