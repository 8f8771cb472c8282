package utils;

import config.AdSettings;

/**
 * Answers what remote config decided about the ads, as read into {@link AdSettings} on the splash.
 */
public final class RemoteConfigHelper {

    /** The home banner's switch ("is_home_banner_active"). */
    public boolean isAdsActive() {
        return AdSettings.isHomeBannerActive;
    }
}
