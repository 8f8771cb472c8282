package suppliers;

/** Supplies the current value of one flag. */
public interface ValueSupplier {
    Object getInstance();
}
