/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (the Firebase SDK is not rebuilt here):
 * one key's value; a key that has none reads as Firebase's static defaults (false, 0).
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    /** Null when the key has no value. */
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        String text = value.trim();
        if (text.equalsIgnoreCase("true") || text.equals("1")) {
            return true;
        }
        if (text.equalsIgnoreCase("false") || text.equals("0") || text.isEmpty()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public long asLong() {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }
}
