/*
 * Holds the wind block of a weather reply: speed and gust as Doubles and direction as an Integer,
 * each null until Gson sets it. equals and hashCode both cover the three fields in the order
 * speed, deg, gust.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Wind {
    @SerializedName("speed")
    public Double speed = null;
    @SerializedName("deg")
    public Integer deg = null;
    @SerializedName("gust")
    public Double gust = null;

    public Wind() {
        this(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Wind(speed=");
        sb.append(this.speed);
        sb.append(", deg=");
        sb.append(this.deg);
        sb.append(", gust=");
        sb.append(this.gust);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Wind)) {
            return false;
        }
        Wind wind = (Wind) o;
        return Intrinsics.areEqual(this.speed, wind.speed) && Intrinsics.areEqual(this.deg, wind.deg) && Intrinsics.areEqual(this.gust, wind.gust);
    }

    public Wind(int i) {
    }

    public int hashCode() {
        Double speed = this.speed;
        int gustHash = 0;
        Integer deg = this.deg;
        // Folds speed and deg in one expression, (speedHash times 31 plus degHash) times 31, and
        // then adds gust's hash, with a null field counting as 0 at each step.
        int hashCode = (((speed == null ? 0 : speed.hashCode()) * 31) + (deg == null ? 0 : deg.hashCode())) * 31;
        Double gust = this.gust;
        if (gust != null) {
            gustHash = gust.hashCode();
        }
        return hashCode + gustHash;
    }
}
