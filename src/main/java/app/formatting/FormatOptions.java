package app.formatting;

/**
 * Formatting a button's label follows; {@code ButtonShapeConfig} only carries it.
 */
public interface FormatOptions {
}
