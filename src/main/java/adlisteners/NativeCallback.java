package adlisteners;

/**
 * What the AdMob native loader tells its screen about one native ad.
 */
public interface NativeCallback {
    void onAdLoaded();

    void onAdFailed(String errorMessage);

    void onAdClosed();
}
