package app.callback;

/**
 * What an ad loader tells its screen about one ad.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();

    void onAdFailed(String errorMessage);

    void onAdClosed();

    /** Only native ads download media; the screens have nothing to do then. */
    default void onMediaDownloaded() {
    }
}
