package ads;

/** The ad events beyond loading, clicks and failures: shown, opened, dismissed, completed. */
public interface AdEventListener {
    void onAdOpened();

    void onAdShown();

    void onAdDismissed();

    void onAdCompleted();
}
