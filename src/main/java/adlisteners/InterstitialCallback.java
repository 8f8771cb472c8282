package adlisteners;

/**
 * What the AdMob interstitial loader tells its screen: the ad could not be had, or it was closed.
 */
public interface InterstitialCallback {
    void onAdFailed(String errorMessage);

    void onAdClosed();
}
