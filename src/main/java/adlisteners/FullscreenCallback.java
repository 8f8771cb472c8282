package adlisteners;

/**
 * What a Facebook interstitial tells its screen, through {@link app.ads.FacebookInterstitialListener}.
 */
public interface FullscreenCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdImpression();

    void onAdError();

    void onAdClosed();
}
