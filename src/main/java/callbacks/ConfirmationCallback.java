package callbacks;

/**
 * Called when the user confirms a confirmation dialog (its Proceed button).
 */
public interface ConfirmationCallback {
    void onConfirm();
}
