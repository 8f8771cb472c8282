package handlers;

/** The primary dispatcher of one kind of work; the kind picks what it dispatches. */
public final class PrimaryDispatcher {
    public final int kind;

    public PrimaryDispatcher(int kind) {
        this.kind = kind;
    }
}
