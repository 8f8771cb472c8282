package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the unit choices every screen reads, the purchase state that hides
 * the ads, and the preferences file itself for the flags the activities keep.
 */
public final class Repository {
    public static final String PREFERENCES_NAME = "weather_preferences";
    public static final String KEY_TEMPERATURE_UNIT = "temperature_unit";
    public static final String KEY_DISTANCE_UNIT = "distance_unit";
    public static final String KEY_TIME_FORMAT = "time_format";
    public static final String KEY_APP_PURCHASED = "is_app_purchased";

    private final SharedPreferences preferences;

    public Repository(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** 0: Celsius (metric requests), 1: Fahrenheit (imperial requests). */
    public int getTemperatureUnit() {
        return preferences.getInt(KEY_TEMPERATURE_UNIT, 0);
    }

    public void setTemperatureUnit(int unit) {
        preferences.edit().putInt(KEY_TEMPERATURE_UNIT, unit).apply();
    }

    /** 0: miles (visibility in miles, wind in mph), 1: kilometres (km, km/h). */
    public int getDistanceUnit() {
        return preferences.getInt(KEY_DISTANCE_UNIT, 0);
    }

    public void setDistanceUnit(int unit) {
        preferences.edit().putInt(KEY_DISTANCE_UNIT, unit).apply();
    }

    /** 0: 12-hour clock ("hh:mm a"), 1: 24-hour clock ("HH:mm"). */
    public int getTimeFormat() {
        return preferences.getInt(KEY_TIME_FORMAT, 0);
    }

    public void setTimeFormat(int format) {
        preferences.edit().putInt(KEY_TIME_FORMAT, format).apply();
    }

    /** True once the ads have been bought away; every ad checks it. */
    public boolean isAppPurchased() {
        return preferences.getBoolean(KEY_APP_PURCHASED, false);
    }

    public void setAppPurchased(boolean purchased) {
        preferences.edit().putBoolean(KEY_APP_PURCHASED, purchased).apply();
    }
}
