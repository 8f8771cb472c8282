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

    /**
     * The int argument is ignored; lon and lat stay null until set.
     */
    public Coord(int i) {
    }

    /**
     * Computes 31 * hash(lon) + hash(lat), where a null field counts as 0, so an all-null Coord
     * hashes to 0.
     */
    public int hashCode() {
        Double d = this.lon;
        int i = 0;
        int hashCode = (d == null ? 0 : d.hashCode()) * 31;
        Double d2 = this.lat;
        if (d2 != null) {
            i = d2.hashCode();
        }
        return hashCode + i;
    }
}
