/*
 * Holds the single "all" number that Gson reads from the clouds object of a weather JSON reply,
 * with value-based equals, hashCode and a readable toString. Both constructors leave the field
 * null until Gson sets it.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Clouds {
    @SerializedName("all")
    public Integer all = null;

    public Clouds() {
        this(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Clouds(all=");
        sb.append(this.all);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Clouds)) {
            return false;
        }
        Clouds clouds = (Clouds) o;
        return Intrinsics.areEqual(this.all, clouds.all);
    }

    public Clouds(int i) {
    }

    public int hashCode() {
        Integer all = this.all;
        // A missing value hashes to 0, which matches equals, where two null values count as equal.
        return all == null ? 0 : all.hashCode();
    }
}
