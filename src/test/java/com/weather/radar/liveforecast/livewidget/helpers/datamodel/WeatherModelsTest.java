/*
 * Checks that Gson reads the weather response and item models from JSON, mapping snake_case keys
 * such as feels_like and grnd_level to their fields, and that equals and hashCode compare these
 * models by value.
 */
package com.weather.radar.liveforecast.livewidget.helpers.datamodel;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.weather.radar.liveforecast.livewidget.helpers.datamodel.weatherresponse.WeatherResponse;

import org.junit.Test;

public class WeatherModelsTest {
    private static final String JSON = "{\"coord\":{\"lon\":10.5,\"lat\":-3.25},\"weather\":[{\"id\":800,"
            + "\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01d\"}],\"main\":{\"temp\":21.5,"
            + "\"feels_like\":20.1,\"temp_min\":19.0,\"sea_level\":1013,\"grnd_level\":990},\"wind\":"
            + "{\"speed\":3.5,\"deg\":270},\"clouds\":{\"all\":40},\"sys\":{\"country\":\"DE\","
            + "\"sunrise\":1600000000},\"timezone\":3600,\"name\":\"Town\",\"cod\":200}";

    @Test
    public void readsTheWeatherResponse() {
        WeatherResponse response = new Gson().fromJson(JSON, WeatherResponse.class);
        assertEquals(-3.25, response.coord.lat, 0);
        assertEquals("clear sky", response.weather.get(0).description);
        assertEquals(20.1, response.main.feelsLike, 0);
        assertEquals(Integer.valueOf(990), response.main.grndLevel);
        assertEquals(Integer.valueOf(40), response.clouds.all);
        assertEquals("DE", response.sys.country);
        assertEquals("Town", response.name);
        // A second parse of the same text must be equal and hash the same, so equality covers the
        // nested objects and does not rest on identity.
        WeatherResponse again = new Gson().fromJson(JSON, WeatherResponse.class);
        assertEquals(response, again);
        assertEquals(response.hashCode(), again.hashCode());
        // temp_max is absent from the JSON, so setting it on one copy alone makes the two differ.
        again.main.tempMax = 30.0;
        assertNotEquals(response, again);
    }

    @Test
    public void weatherItemsCompareByIconAndName() {
        WeatherItem item = new WeatherItem(7);
        assertEquals(item, new WeatherItem(7));
        assertEquals(item.hashCode(), new WeatherItem(7).hashCode());
        assertNotEquals(item, new WeatherItem(8));
        // A null argument is a distinct value and is not equal to 7.
        assertNotEquals(item, new WeatherItem(null));
    }

    @Test
    public void languageItemsHashAsEqual() {
        // Two default items are equal and have equal hashes, so the set keeps only one.
        assertEquals(1, new java.util.HashSet<>(java.util.List.of(new LanguageItem(), new LanguageItem())).size());
    }
}
