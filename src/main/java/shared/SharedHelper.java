package shared;

/** Shared object the styleable tables create first; it carries no state of its own. */
public final class SharedHelper {
}
