package suppression;

/** Records one throwable as suppressed by another (Throwable.addSuppressed). */
public class SuppressionHelper {
    public static final SuppressionHelper implementation = new SuppressionHelper();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
