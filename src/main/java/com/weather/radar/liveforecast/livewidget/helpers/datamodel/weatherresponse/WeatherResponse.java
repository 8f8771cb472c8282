/*
 * Top-level shape of a current-weather JSON reply, which Gson maps onto these fields by key and
 * nests into the Coord, Weather list, Main, Wind, Clouds and Sys types. The no-arg constructor
 * builds empty nested objects and an empty list in advance. A reply that lacks one of those keys
 * therefore still leaves a non-null object whose fields are null. equals, hashCode and toString
 * walk all thirteen fields in declaration order and hand off to the nested types' own versions.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherResponse {
    @SerializedName("coord")
    public Coord coord;
    /**
     * Filled from the weather JSON array. It starts as an empty ArrayList, so reading a reply
     * without that key still yields an empty list.
     */
    @SerializedName("weather")
    public ArrayList<Weather> weather;
    @SerializedName("base")
    public String base;
    @SerializedName("main")
    public Main main;
    @SerializedName("visibility")
    public Integer visibility;
    @SerializedName("wind")
    public Wind wind;
    @SerializedName("clouds")
    public Clouds clouds;
    /**
     * dt, timezone, id and cod are read as Integers, so Gson rejects a value for these keys that
     * falls outside the int range.
     */
    @SerializedName("dt")
    public Integer dt;
    @SerializedName("sys")
    public Sys sys;
    @SerializedName("timezone")
    public Integer timezone;
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("cod")
    public Integer cod;

    /**
     * Uses the nested types' int constructors, which set nothing, so each nested object starts
     * with all its fields null. The scalar fields here are set to null explicitly.
     */
    public WeatherResponse() {
        this.coord = new Coord(0);
        this.weather = new ArrayList<>();
        this.base = null;
        this.main = new Main(0);
        this.visibility = null;
        this.wind = new Wind(0);
        this.clouds = new Clouds(0);
        this.dt = null;
        this.sys = new Sys(0);
        this.timezone = null;
        this.id = null;
        this.name = null;
        this.cod = null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WeatherResponse(coord=");
        sb.append(this.coord);
        sb.append(", weather=");
        sb.append(this.weather);
        sb.append(", base=");
        sb.append(this.base);
        sb.append(", main=");
        sb.append(this.main);
        sb.append(", visibility=");
        sb.append(this.visibility);
        sb.append(", wind=");
        sb.append(this.wind);
        sb.append(", clouds=");
        sb.append(this.clouds);
        sb.append(", dt=");
        sb.append(this.dt);
        sb.append(", sys=");
        sb.append(this.sys);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cod=");
        sb.append(this.cod);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeatherResponse)) {
            return false;
        }
        WeatherResponse weatherResponse = (WeatherResponse) o;
        // Nested objects and the list compare through their own equals, so two replies are equal
        // only when every field matches by value, including the order of elements in the weather
        // list.
        return Intrinsics.areEqual(this.coord, weatherResponse.coord) && Intrinsics.areEqual(this.weather, weatherResponse.weather) && Intrinsics.areEqual(this.base, weatherResponse.base) && Intrinsics.areEqual(this.main, weatherResponse.main) && Intrinsics.areEqual(this.visibility, weatherResponse.visibility) && Intrinsics.areEqual(this.wind, weatherResponse.wind) && Intrinsics.areEqual(this.clouds, weatherResponse.clouds) && Intrinsics.areEqual(this.dt, weatherResponse.dt) && Intrinsics.areEqual(this.sys, weatherResponse.sys) && Intrinsics.areEqual(this.timezone, weatherResponse.timezone) && Intrinsics.areEqual(this.id, weatherResponse.id) && Intrinsics.areEqual(this.name, weatherResponse.name) && Intrinsics.areEqual(this.cod, weatherResponse.cod);
    }

    public int hashCode() {
        Coord coord = this.coord;
        int codHash = 0;
        int hashCode = (coord == null ? 0 : coord.hashCode()) * 31;
        // The list's hash follows the standard List rule, so the empty list set by the constructor
        // contributes 1 here.
        int hashCode2 = (this.weather.hashCode() + hashCode) * 31;
        String base = this.base;
        int hashCode3 = (hashCode2 + (base == null ? 0 : base.hashCode())) * 31;
        Main main = this.main;
        int hashCode4 = (hashCode3 + (main == null ? 0 : main.hashCode())) * 31;
        Integer visibility = this.visibility;
        int hashCode5 = (hashCode4 + (visibility == null ? 0 : visibility.hashCode())) * 31;
        Wind wind = this.wind;
        int hashCode6 = (hashCode5 + (wind == null ? 0 : wind.hashCode())) * 31;
        Clouds clouds = this.clouds;
        int hashCode7 = (hashCode6 + (clouds == null ? 0 : clouds.hashCode())) * 31;
        Integer dt = this.dt;
        int hashCode8 = (hashCode7 + (dt == null ? 0 : dt.hashCode())) * 31;
        Sys sys = this.sys;
        int hashCode9 = (hashCode8 + (sys == null ? 0 : sys.hashCode())) * 31;
        Integer timezone = this.timezone;
        int hashCode10 = (hashCode9 + (timezone == null ? 0 : timezone.hashCode())) * 31;
        Integer id = this.id;
        int hashCode11 = (hashCode10 + (id == null ? 0 : id.hashCode())) * 31;
        String name = this.name;
        int hashCode12 = (hashCode11 + (name == null ? 0 : name.hashCode())) * 31;
        Integer cod = this.cod;
        // cod is the last field, so its hash is added without a final multiply. A newly
        // constructed response, whose nested objects all hash to 0, totals the list's 1 multiplied
        // by 31 eleven times and wrapped to 32 bits.
        if (cod != null) {
            codHash = cod.hashCode();
        }
        return hashCode12 + codHash;
    }
}
