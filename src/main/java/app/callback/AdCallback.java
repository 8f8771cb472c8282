package app.callback;

/**
 * What an ad loader tells its screen about one ad. The app's one ad callback: the listeners
 * import it as {@code adlisteners.AdCallback} and {@code ads.AdCallback} too.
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
