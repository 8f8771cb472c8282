/*
 * Holds the main block of a weather reply: temperatures as Doubles and pressure, humidity and
 * level readings as Integers, each null until Gson sets it from its JSON key. equals compares all
 * eight fields pairwise with null-aware checks, and hashCode folds the same eight in the same
 * order, so the two agree. toString lists every field in declaration order.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Main {
    @SerializedName("temp")
    public Double temp = null;
    /**
     * Read from the JSON key feels_like. The Java name differs from the key, so this annotation is
     * what links the two.
     */
    @SerializedName("feels_like")
    public Double feelsLike = null;
    @SerializedName("temp_min")
    public Double tempMin = null;
    @SerializedName("temp_max")
    public Double tempMax = null;
    @SerializedName("pressure")
    public Integer pressure = null;
    @SerializedName("humidity")
    public Integer humidity = null;
    @SerializedName("sea_level")
    public Integer seaLevel = null;
    @SerializedName("grnd_level")
    public Integer grndLevel = null;

    /**
     * Delegates to the int constructor, which sets nothing, so a new Main has all eight fields
     * null.
     */
    public Main() {
        this(0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Main(temp=");
        sb.append(this.temp);
        sb.append(", feelsLike=");
        sb.append(this.feelsLike);
        sb.append(", tempMin=");
        sb.append(this.tempMin);
        sb.append(", tempMax=");
        sb.append(this.tempMax);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", humidity=");
        sb.append(this.humidity);
        sb.append(", seaLevel=");
        sb.append(this.seaLevel);
        sb.append(", grndLevel=");
        sb.append(this.grndLevel);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Main)) {
            return false;
        }
        Main main = (Main) o;
        // Stops at the first field that differs, and two instances with every field null are
        // equal.
        return Intrinsics.areEqual(this.temp, main.temp) && Intrinsics.areEqual(this.feelsLike, main.feelsLike) && Intrinsics.areEqual(this.tempMin, main.tempMin) && Intrinsics.areEqual(this.tempMax, main.tempMax) && Intrinsics.areEqual(this.pressure, main.pressure) && Intrinsics.areEqual(this.humidity, main.humidity) && Intrinsics.areEqual(this.seaLevel, main.seaLevel) && Intrinsics.areEqual(this.grndLevel, main.grndLevel);
    }

    public Main(int i) {
    }

    public int hashCode() {
        Double temp = this.temp;
        int grndLevelHash = 0;
        // Each step multiplies the running total by 31 before it adds the next field's hash, with
        // null counting as 0. For example, with only pressure = 1013 set, the result is 1013 times
        // 31 cubed, 30178283, because each of the three later fields adds one more multiply.
        int hashCode = (temp == null ? 0 : temp.hashCode()) * 31;
        Double feelsLike = this.feelsLike;
        int hashCode2 = (hashCode + (feelsLike == null ? 0 : feelsLike.hashCode())) * 31;
        Double tempMin = this.tempMin;
        int hashCode3 = (hashCode2 + (tempMin == null ? 0 : tempMin.hashCode())) * 31;
        Double tempMax = this.tempMax;
        int hashCode4 = (hashCode3 + (tempMax == null ? 0 : tempMax.hashCode())) * 31;
        Integer pressure = this.pressure;
        int hashCode5 = (hashCode4 + (pressure == null ? 0 : pressure.hashCode())) * 31;
        Integer humidity = this.humidity;
        int hashCode6 = (hashCode5 + (humidity == null ? 0 : humidity.hashCode())) * 31;
        Integer seaLevel = this.seaLevel;
        int hashCode7 = (hashCode6 + (seaLevel == null ? 0 : seaLevel.hashCode())) * 31;
        Integer grndLevel = this.grndLevel;
        if (grndLevel != null) {
            grndLevelHash = grndLevel.hashCode();
        }
        return hashCode7 + grndLevelHash;
    }
}
