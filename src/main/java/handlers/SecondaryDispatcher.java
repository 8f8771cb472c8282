package handlers;

/** The secondary dispatcher of one kind of work; the kind picks what it dispatches. */
public final class SecondaryDispatcher {
    public final int kind;

    public SecondaryDispatcher(int kind) {
        this.kind = kind;
    }
}
