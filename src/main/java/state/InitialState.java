package state;

/** The state before anything has happened: active or not, and nothing else. */
public final class InitialState implements IncompleteState {
    public final boolean active;

    public InitialState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
