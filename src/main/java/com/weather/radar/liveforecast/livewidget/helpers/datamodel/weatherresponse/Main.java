package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field starts null, and the int constructor ignores its argument, so both constructors give
 * an all-null Main.
 */
public final class Main {
    @SerializedName("temp")
    public Double temp = null;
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
        // Equal only when all eight fields match pairwise; keep this list in step with hashCode
        // and toString.
        return Intrinsics.areEqual(this.temp, main.temp) && Intrinsics.areEqual(this.feelsLike, main.feelsLike) && Intrinsics.areEqual(this.tempMin, main.tempMin) && Intrinsics.areEqual(this.tempMax, main.tempMax) && Intrinsics.areEqual(this.pressure, main.pressure) && Intrinsics.areEqual(this.humidity, main.humidity) && Intrinsics.areEqual(this.seaLevel, main.seaLevel) && Intrinsics.areEqual(this.grndLevel, main.grndLevel);
    }

    public Main(int i) {
    }

    /**
     * Folds the eight fields in declaration order as h = h * 31 + hash(field), with null counting
     * as 0, so reordering fields changes every hash. An Integer hashes to its value, so pressure
     * 1013 with all else null gives 1013.
     */
    public int hashCode() {
        Double d = this.temp;
        int i = 0;
        int hashCode = (d == null ? 0 : d.hashCode()) * 31;
        Double d2 = this.feelsLike;
        int hashCode2 = (hashCode + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.tempMin;
        int hashCode3 = (hashCode2 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Double d4 = this.tempMax;
        int hashCode4 = (hashCode3 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Integer num = this.pressure;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.humidity;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.seaLevel;
        int hashCode7 = (hashCode6 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.grndLevel;
        if (num4 != null) {
            i = num4.hashCode();
        }
        return hashCode7 + i;
    }
}
