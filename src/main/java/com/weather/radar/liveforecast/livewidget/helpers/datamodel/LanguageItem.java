package com.weather.radar.liveforecast.livewidget.helpers.datamodel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageItem)) return false;
        // Every check passes the same null arguments. The result depends on Intrinsics.areEqual alone and never
        // on either object's state.
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return Intrinsics.areEqual((Object) null, null);
    }

    // Every item is equal to every other, so all share one hash.
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // Prints fixed values and reads no instance state.
        StringBuilder builder = new StringBuilder("LanguageItem(");
        builder.append("languageCode=").append("null").append(", ");
        builder.append("languageName=").append("null").append(", ");
        builder.append("countryFlag=").append("null").append(", ");
        builder.append("isSelected=").append(false);
        builder.append(')');
        return builder.toString();
    }
}
