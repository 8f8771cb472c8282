/*
 * Stand-in for Google Play services' LocationServices (the fused location provider is not here): hands out
 * the client that reads Android's own LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
