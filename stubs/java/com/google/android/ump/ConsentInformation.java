/*
 * Stand-in for Google's User Messaging Platform ConsentInformation (the consent service cannot be reached
 * here): no consent form is needed where the app runs here, so ads may be requested.
 */
package com.google.android.ump;

public class ConsentInformation {
    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return true;
    }
}
