/*
 * Stand-in for Google Maps' CameraUpdate (the map renderer is not rebuilt here): a camera move to a target.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
