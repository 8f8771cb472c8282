/*
 * Carries the lon and lat numbers that Gson maps from the coord object of a weather reply. equals
 * compares both boxed values with null-aware checks, and hashCode mixes them in the same order, so
 * equal instances get equal hashes.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Coord {
    @SerializedName("lon")
    public Double lon = null;
    @SerializedName("lat")
    public Double lat = null;

    public Coord() {
        this(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Coord(lon=");
        sb.append(this.lon);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coord)) {
            return false;
        }
        Coord coord = (Coord) o;
        return Intrinsics.areEqual(this.lon, coord.lon) && Intrinsics.areEqual(this.lat, coord.lat);
    }

    public Coord(int i) {
    }

    public int hashCode() {
        Double lon = this.lon;
        int latHash = 0;
        // The hash is 31 times the lon hash plus the lat hash, with a null part counting as 0, so
        // a Coord with both fields null hashes to 0.
        int hashCode = (lon == null ? 0 : lon.hashCode()) * 31;
        Double lat = this.lat;
        if (lat != null) {
            latHash = lat.hashCode();
        }
        return hashCode + latHash;
    }
}
