package state;

/** A state that has not completed yet. */
public interface IncompleteState {
    boolean isActive();
}
