/*
 * Holds the sys block of a weather reply: two Integer identifiers, a country string and the
 * sunrise and sunset values as Longs, all null until Gson fills them. equals and hashCode cover
 * the same five fields in the same order, and toString prints them.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Sys {
    @SerializedName("type")
    public Integer type = null;
    @SerializedName("id")
    public Integer id = null;
    @SerializedName("country")
    public String country = null;
    /**
     * Declared as Long rather than Integer, so Gson accepts values beyond the int range for these
     * two keys.
     */
    @SerializedName("sunrise")
    public Long sunrise = null;
    @SerializedName("sunset")
    public Long sunset = null;

    public Sys() {
        this(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Sys(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", sunrise=");
        sb.append(this.sunrise);
        sb.append(", sunset=");
        sb.append(this.sunset);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sys)) {
            return false;
        }
        Sys sys = (Sys) o;
        return Intrinsics.areEqual(this.type, sys.type) && Intrinsics.areEqual(this.id, sys.id) && Intrinsics.areEqual(this.country, sys.country) && Intrinsics.areEqual(this.sunrise, sys.sunrise) && Intrinsics.areEqual(this.sunset, sys.sunset);
    }

    /**
     * Sets nothing. The no-arg constructor calls it, which leaves every field null.
     */
    public Sys(int i) {
    }

    public int hashCode() {
        Integer type = this.type;
        int sunsetHash = 0;
        // Builds the usual chain with a multiplier of 31 over type, id, country, sunrise and
        // sunset, where each null adds 0. A Long's hash folds its high and low halves together, so
        // sunset = 1 adds 1.
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        Integer id = this.id;
        int hashCode2 = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        String country = this.country;
        int hashCode3 = (hashCode2 + (country == null ? 0 : country.hashCode())) * 31;
        Long sunrise = this.sunrise;
        int hashCode4 = (hashCode3 + (sunrise == null ? 0 : sunrise.hashCode())) * 31;
        Long sunset = this.sunset;
        if (sunset != null) {
            sunsetHash = sunset.hashCode();
        }
        return hashCode4 + sunsetHash;
    }
}
