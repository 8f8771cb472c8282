package state;

/** Wraps an incomplete state so it can be told apart from a result that is itself a state. */
public final class StateBox {
    public final IncompleteState state;

    public StateBox(IncompleteState state) {
        this.state = state;
    }
}
