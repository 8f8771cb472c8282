package config;

/**
 * The ad settings read from remote config on the splash: which ads are active, and for each place
 * its priority (0 = no ad, 1 = AdMob, 2 = Facebook).
 */
public final class AdSettings {
    public static boolean isOpenAppAdActive;
    public static boolean isSplashInterstitialActive;
    public static boolean isSplashNativeActive;
    public static boolean isHomeNativeActive;
    public static boolean isHourlyNativeActive;
    public static boolean isDailyNativeActive;
    public static boolean isHomeBannerActive;

    public static int prioritySplashInterstitial;
    public static int prioritySplashNative;
    public static int priorityHomeNative;
    public static int priorityHourlyNative;
    public static int priorityDailyNative;

    private AdSettings() {
    }
}
