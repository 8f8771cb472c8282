package mediation;

/** An ad network adapter under mediation; handles the call handed on to it. */
public interface MediationAdapter {
    void handle();
}
