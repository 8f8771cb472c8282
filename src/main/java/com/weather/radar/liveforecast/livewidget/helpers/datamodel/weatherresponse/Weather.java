package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor is declared, so the default one leaves all four fields null.
 */
public final class Weather {
    @SerializedName("id")
    public Integer id = null;
    @SerializedName("main")
    public String main = null;
    @SerializedName("description")
    public String description = null;
    @SerializedName("icon")
    public String icon = null;

    public String toString() {
        StringBuilder sb = new StringBuilder("Weather(id=");
        sb.append(this.id);
        sb.append(", main=");
        sb.append(this.main);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Weather)) {
            return false;
        }
        Weather weather = (Weather) o;
        return Intrinsics.areEqual(this.id, weather.id) && Intrinsics.areEqual(this.main, weather.main) && Intrinsics.areEqual(this.description, weather.description) && Intrinsics.areEqual(this.icon, weather.icon);
    }

    /**
     * Hash is ((h(id) * 31 + h(main)) * 31 + h(description)) * 31 + h(icon), with null counting as
     * 0. For example, id=1 with the rest null gives 29791.
     */
    public int hashCode() {
        Integer num = this.id;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.main;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.icon;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }
}
