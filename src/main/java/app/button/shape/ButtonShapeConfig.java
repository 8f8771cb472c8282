package app.button.shape;

import app.formatting.FormatOptions;

/**
 * Immutable configuration snapshot created from a {@link Builder}.
 */
public final class ButtonShapeConfig {

    public final boolean enabled;

    public final int maxLines;

    public final boolean singleLine;

    public final int gravity;

    public final FormatOptions formatter;

    public final boolean wrapText;

    /**
     * Creates a new configuration snapshot from a {@link Builder}.
     *
     * @param builder source for all configuration fields
     */
    public ButtonShapeConfig(Builder builder) {
        // Values are copied once, so later changes to the builder do not affect this snapshot.
        this.enabled = builder.enabled;
        this.maxLines = builder.maxLines;
        this.singleLine = builder.singleLine;
        this.gravity = builder.gravity;
        // Only the reference is copied, so the snapshot and the builder share the same
        // FormatOptions object.
        this.formatter = builder.formatter;
        this.wrapText = builder.wrapText;
    }

    /**
     * Mutable holder of the values for {@link ButtonShapeConfig}.
     */
    public static final class Builder {
        public boolean enabled = false;
        public int maxLines = 0;
        public boolean singleLine = false;
        public int gravity = 1;
        /**
         * Defaults to null unless the caller assigns one.
         */
        public FormatOptions formatter;
        public boolean wrapText = false;
    }
}
