package functions;

/** A piece of work run by its caller. */
public interface Action {
    void execute();
}
