/*
 * Holds a weather icon name and an icon value with value-based equality: equals and hashCode both
 * use iconName and icon, so two items with the same pair match in sets or as map keys.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherItem {

    public String iconName;

    public Integer icon;

    public WeatherItem(Integer icon) {
        // The constructor takes only the icon, so every new item starts with iconName "01d" until
        // the public field is reassigned.
        iconName = "01d";
        this.icon = icon;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WeatherItem(");
        builder.append("iconName=").append(iconName).append(", ");
        builder.append("icon=").append(icon);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherItem)) return false;
        WeatherItem otherItem = (WeatherItem) other;
        if (!Intrinsics.areEqual(iconName, otherItem.iconName)) return false;
        return Intrinsics.areEqual(icon, otherItem.icon);
    }

    @Override
    public final int hashCode() {
        // iconName is dereferenced directly, so it must be non-null when hashing; a null icon
        // contributes 0.
        int result = iconName.hashCode();
        result = 31 * result + (icon == null
                ? 0
                : icon.hashCode());
        return result;
    }
}
