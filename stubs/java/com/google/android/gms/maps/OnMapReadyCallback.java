/*
 * Stand-in for Google Maps' OnMapReadyCallback (the map renderer is not rebuilt here): told when a map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
