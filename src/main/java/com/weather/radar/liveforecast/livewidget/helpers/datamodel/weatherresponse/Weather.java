/*
 * Holds one condition entry from the weather array of a reply: an Integer id plus the main,
 * description and icon strings, each null until Gson sets it. There is no explicit constructor, so
 * Gson uses the implicit no-arg one, and the null field initializers remain until the JSON is
 * read.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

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
        // Compares the fields in declaration order with null-aware checks, which is the same order
        // hashCode folds them in.
        return Intrinsics.areEqual(this.id, weather.id) && Intrinsics.areEqual(this.main, weather.main) && Intrinsics.areEqual(this.description, weather.description) && Intrinsics.areEqual(this.icon, weather.icon);
    }

    public int hashCode() {
        Integer id = this.id;
        int iconHash = 0;
        // With only icon set, the result is just the icon string's hash, because no multiply
        // follows the last field.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String main = this.main;
        int hashCode2 = (hashCode + (main == null ? 0 : main.hashCode())) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description == null ? 0 : description.hashCode())) * 31;
        String icon = this.icon;
        if (icon != null) {
            iconHash = icon.hashCode();
        }
        return hashCode3 + iconHash;
    }
}
