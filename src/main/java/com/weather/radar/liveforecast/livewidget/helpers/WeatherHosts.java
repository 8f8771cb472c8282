package com.weather.radar.liveforecast.livewidget.helpers;

/**
 * Where the weather requests go. The system property "weather.server" (a base URL without a
 * trailing slash, e.g. http://127.0.0.1:8089) points all of them at one replacement server;
 * unset, the real hosts are used.
 */
public final class WeatherHosts {
    public static final String PROPERTY = "weather.server";

    private WeatherHosts() {
    }

    /** The setting, or null when it is not set. */
    public static String server() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : server;
    }

    /** Base of the current-weather requests (/data/2.5/weather). */
    public static String weather() {
        String server = server();
        return server != null ? server : "https://api.openweathermap.org";
    }

    /** Base of the forecast requests (/v1/forecast.json). */
    public static String forecast() {
        String server = server();
        return server != null ? server : "https://api.weatherapi.com";
    }

    /** The current-weather icon of a condition code such as "10d". */
    public static String iconUrl(String icon) {
        String server = server();
        return (server != null ? server : "https://openweathermap.org") + "/img/wn/" + icon + "@2x.png";
    }

    /** The scheme put before the forecast's protocol-relative icons ("//host/path"): "https:" or the setting's. */
    public static String iconScheme() {
        String server = server();
        if (server == null) {
            return "https:";
        }
        int colon = server.indexOf(':');
        return colon > 0 ? server.substring(0, colon + 1) : "https:";
    }
}
