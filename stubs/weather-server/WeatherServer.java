/*
 * Stands in for the two weather services the app calls and their icon and radar hosts: current
 * conditions by coordinates (/data/2.5/weather), forecasts by place (/v1/forecast.json), the condition
 * icons both name, and a radar page. Every answer is computed from the request and the places file.
 * Start: java stubs/weather-server/WeatherServer.java [port] [data-file]; tests: WeatherServer.start(0, path).
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves, on the loopback address, JSON shaped like a current-weather service and a forecast
 * service, PNG condition icons and an HTML radar page, all computed from the places file read at
 * start and the injected clock. handle routes each GET or HEAD request by path and closes the
 * exchange even when a handler throws; any RuntimeException becomes a 500 with the exception text.
 * Coordinates resolve to the nearest listed place by great-circle angle, and names match
 * case-insensitively, so every answer describes one listed place. Day or night is judged from that
 * place's sunrise and sunset on the clock's local date in its zone.
 */
public final class WeatherServer {

    /** One line of the places file: a place and its weather now (metric). */
    record Place(int id, String name, String region, String country, double lat, double lon, ZoneId zone,
                 double temp, double feelsLike, double min, double max, int humidity, int pressure,
                 int visibility, double wind, int windDeg, int clouds, String description, String icon,
                 LocalTime sunrise, LocalTime sunset) {
    }

    /** A condition family, keyed by the two-digit icon code of the current-weather service. */
    record Cond(String icon, int id, String main, int code, int apiCode, String dayText, String nightText) {
    }

    static final Map<String, Cond> CONDS = new HashMap<>();

    static {
        for (Cond c : new Cond[]{
                new Cond("01", 800, "Clear", 113, 1000, "Sunny", "Clear"),
                new Cond("02", 801, "Clouds", 116, 1003, "Partly cloudy", "Partly cloudy"),
                new Cond("03", 802, "Clouds", 119, 1006, "Cloudy", "Cloudy"),
                new Cond("04", 803, "Clouds", 122, 1009, "Overcast", "Overcast"),
                new Cond("09", 521, "Rain", 353, 1240, "Light rain shower", "Light rain shower"),
                new Cond("10", 500, "Rain", 296, 1183, "Light rain", "Light rain"),
                new Cond("11", 211, "Thunderstorm", 389, 1276, "Moderate or heavy rain with thunder",
                        "Moderate or heavy rain with thunder"),
                new Cond("13", 601, "Snow", 332, 1219, "Moderate snow", "Moderate snow"),
                new Cond("50", 741, "Mist", 143, 1030, "Mist", "Mist")}) {
            CONDS.put(c.icon(), c);
        }
    }

    private static final DateTimeFormatter HOUR_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter CLOCK_12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private final HttpServer http;
    private final List<Place> places;
    private final Clock clock;

    private WeatherServer(HttpServer http, List<Place> places, Clock clock) {
        this.http = http;
        this.places = places;
        this.clock = clock;
    }

    public static WeatherServer start(int port, Path data) throws IOException {
        return start(port, data, Clock.systemUTC());
    }

    /** Starts on 127.0.0.1:port (0 = any free port); the clock gives "now" and the request's day. */
    public static WeatherServer start(int port, Path data, Clock clock) throws IOException {
        List<Place> places = readPlaces(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WeatherServer server = new WeatherServer(http, places, clock);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value a run gives the app's weather.server setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs/weather-server/places.csv");
        if (args.length < 2 && !Files.exists(data)) {
            data = Path.of("places.csv");
        }
        WeatherServer server = start(port, data);
        System.out.println("listening on " + server.port());
    }

    static List<Place> readPlaces(Path data) throws IOException {
        List<Place> list = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",", -1);
            if (f.length != 20) {
                throw new IOException("places file: 20 fields expected: " + line);
            }
            list.add(new Place(list.size() + 1, f[0].trim(), f[1].trim(), f[2].trim(), d(f[3]), d(f[4]),
                    ZoneId.of(f[5].trim()), d(f[6]), d(f[7]), d(f[8]), d(f[9]), i(f[10]), i(f[11]), i(f[12]),
                    d(f[13]), i(f[14]), i(f[15]), f[16].trim(), f[17].trim(),
                    LocalTime.parse(f[18].trim()), LocalTime.parse(f[19].trim())));
        }
        return list;
    }

    private static double d(String s) {
        return Double.parseDouble(s.trim());
    }

    private static int i(String s) {
        return Integer.parseInt(s.trim());
    }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                send(ex, 405, "application/json", "{\"message\":\"method not allowed\"}");
            } else if (path.equals("/data/2.5/weather")) {
                currentWeather(ex, q);
            } else if (path.equals("/v1/forecast.json")) {
                forecast(ex, q);
            } else if (path.startsWith("/img/wn/") || path.startsWith("/img/w/")) {
                currentIcon(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if (path.startsWith("/weather/64x64/")) {
                forecastIcon(ex, path.substring("/weather/64x64/".length()));
            } else if (path.equals("/radar") || path.startsWith("/radar/")) {
                radar(ex, q);
            } else {
                send(ex, 404, "application/json", "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", "{\"message\":" + str(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    /** Query parameters, decoded; of a repeated name the last non-empty value wins ("q&q=x" gives x). */
    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!value.isEmpty() || !map.containsKey(name)) {
                map.put(name, value);
            }
        }
        return map;
    }

    // ---- current weather: /data/2.5/weather?lat=..&lon=..|q=..&appid=..&units=metric|imperial|standard

    private void currentWeather(HttpExchange ex, Map<String, String> q) throws IOException {
        if (blank(q.get("appid"))) {
            owmError(ex, 401, "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.");
            return;
        }
        Place p;
        if (q.containsKey("lat") || q.containsKey("lon")) {
            Double lat = number(q.get("lat"), 90);
            Double lon = number(q.get("lon"), 180);
            if (lat == null) {
                owmError(ex, 400, "wrong latitude");
                return;
            }
            if (lon == null) {
                owmError(ex, 400, "wrong longitude");
                return;
            }
            // Any coordinates snap to the nearest listed place, however far away it is, so the
            // answer's coord field holds that place's position, not the one asked for; the real
            // service answers for the requested point itself.
            p = nearest(lat, lon);
        } else if (!blank(q.get("q"))) {
            p = byQuery(q.get("q"));
            if (p == null) {
                owmError(ex, 404, "city not found");
                return;
            }
        } else {
            owmError(ex, 400, "Nothing to geocode");
            return;
        }
        String units = q.getOrDefault("units", "standard");
        Instant now = clock.instant();
        ZonedDateTime local = now.atZone(p.zone());
        long sunrise = local.toLocalDate().atTime(p.sunrise()).atZone(p.zone()).toEpochSecond();
        long sunset = local.toLocalDate().atTime(p.sunset()).atZone(p.zone()).toEpochSecond();
        boolean day = now.getEpochSecond() >= sunrise && now.getEpochSecond() < sunset;
        Cond c = cond(p.icon());
        double wind = "imperial".equals(units) ? p.wind() * 2.23694 : p.wind();
        String json = "{\"coord\":{\"lon\":" + num(p.lon(), 4) + ",\"lat\":" + num(p.lat(), 4) + "}"
                + ",\"weather\":[{\"id\":" + c.id() + ",\"main\":" + str(c.main()) + ",\"description\":"
                + str(p.description()) + ",\"icon\":" + str(p.icon() + (day ? "d" : "n")) + "}]"
                + ",\"base\":\"stations\""
                + ",\"main\":{\"temp\":" + num(temp(p.temp(), units), 2)
                + ",\"feels_like\":" + num(temp(p.feelsLike(), units), 2)
                + ",\"temp_min\":" + num(temp(p.min(), units), 2)
                + ",\"temp_max\":" + num(temp(p.max(), units), 2)
                + ",\"pressure\":" + p.pressure() + ",\"humidity\":" + p.humidity()
                + ",\"sea_level\":" + p.pressure() + ",\"grnd_level\":" + p.pressure() + "}"
                + ",\"visibility\":" + p.visibility()
                + ",\"wind\":{\"speed\":" + num(wind, 2) + ",\"deg\":" + p.windDeg() + "}"
                + ",\"clouds\":{\"all\":" + p.clouds() + "}"
                + ",\"dt\":" + now.getEpochSecond()
                + ",\"sys\":{\"type\":1,\"id\":" + p.id() + ",\"country\":" + str(p.country())
                + ",\"sunrise\":" + sunrise + ",\"sunset\":" + sunset + "}"
                + ",\"timezone\":" + local.getOffset().getTotalSeconds()
                + ",\"id\":" + p.id() + ",\"name\":" + str(p.name()) + ",\"cod\":200}";
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    private static double temp(double celsius, String units) {
        switch (units) {
            case "metric":
                return celsius;
            case "imperial":
                return celsius * 9 / 5 + 32;
            default:
                return celsius + 273.15;
        }
    }

    private void owmError(HttpExchange ex, int status, String message) throws IOException {
        String cod = status == 401 ? "401" : "\"" + status + "\"";
        send(ex, status, "application/json; charset=utf-8", "{\"cod\":" + cod + ",\"message\":" + str(message) + "}");
    }

    // ---- forecast: /v1/forecast.json?key=..&q=<name | lat,lon | address line>&days=N&aqi=..&alerts=..

    private void forecast(HttpExchange ex, Map<String, String> q) throws IOException {
        if (blank(q.get("key"))) {
            apiError(ex, 401, 1002, "API key is invalid or not provided.");
            return;
        }
        if (blank(q.get("q"))) {
            apiError(ex, 400, 1003, "Parameter q is missing.");
            return;
        }
        int days = 1;
        if (!blank(q.get("days"))) {
            try {
                days = Math.max(1, Math.min(14, Integer.parseInt(q.get("days").trim())));
            } catch (NumberFormatException e) {
                apiError(ex, 400, 1005, "API request url is invalid: days must be a number.");
                return;
            }
        }
        Place p = byQuery(q.get("q"));
        if (p == null) {
            apiError(ex, 400, 1006, "No matching location found.");
            return;
        }
        String iconBase = "//" + host(ex) + "/weather/64x64/";
        Instant now = clock.instant();
        ZonedDateTime local = now.atZone(p.zone());
        LocalDate today = local.toLocalDate();
        long todayRise = today.atTime(p.sunrise()).atZone(p.zone()).toEpochSecond();
        long todaySet = today.atTime(p.sunset()).atZone(p.zone()).toEpochSecond();
        boolean dayNow = now.getEpochSecond() >= todayRise && now.getEpochSecond() < todaySet;
        Cond nowCond = cond(p.icon());
        StringBuilder sb = new StringBuilder();
        sb.append("{\"location\":{\"name\":").append(str(p.name()))
                .append(",\"region\":").append(str(p.region()))
                .append(",\"country\":").append(str(new Locale("", p.country()).getDisplayCountry(Locale.ENGLISH)))
                .append(",\"lat\":").append(num(p.lat(), 2)).append(",\"lon\":").append(num(p.lon(), 2))
                .append(",\"tz_id\":").append(str(p.zone().getId()))
                .append(",\"localtime_epoch\":").append(now.getEpochSecond())
                .append(",\"localtime\":").append(str(local.format(HOUR_TIME))).append("}");
        sb.append(",\"current\":{\"last_updated_epoch\":").append(now.getEpochSecond())
                .append(",\"last_updated\":").append(str(local.format(HOUR_TIME)))
                .append(",\"temp_c\":").append(num(p.temp(), 1))
                .append(",\"temp_f\":").append(num(p.temp() * 9 / 5 + 32, 1))
                .append(",\"is_day\":").append(dayNow ? 1 : 0)
                .append(",\"condition\":").append(apiCond(nowCond, dayNow, iconBase))
                .append(",\"wind_mph\":").append(num(p.wind() * 2.23694, 1))
                .append(",\"wind_kph\":").append(num(p.wind() * 3.6, 1))
                .append(",\"wind_degree\":").append(p.windDeg())
                .append(",\"pressure_mb\":").append(p.pressure())
                .append(",\"humidity\":").append(p.humidity())
                .append(",\"cloud\":").append(p.clouds())
                .append(",\"feelslike_c\":").append(num(p.feelsLike(), 1))
                .append(",\"feelslike_f\":").append(num(p.feelsLike() * 9 / 5 + 32, 1))
                .append(",\"vis_km\":").append(num(p.visibility() / 1000.0, 1)).append("}");
        sb.append(",\"forecast\":{\"forecastday\":[");
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            // Days after today are invented rather than forecast: day d shifts the file's min and
            // max by 2·sin(1.3·d), and clouds move by (37·d mod 61) − 30, clamped to 0..100. For
            // example, day 1 shifts by about +1.93 degrees and clouds by +7, so 50% becomes 57%.
            double shift = 2.0 * Math.sin(d * 1.3);            // day d: the data's min/max moved by this
            int clouds = d == 0 ? p.clouds() : Math.max(0, Math.min(100, p.clouds() + (d * 37) % 61 - 30));
            Cond c = dayCond(p, d, clouds);
            long rise = date.atTime(p.sunrise()).atZone(p.zone()).toEpochSecond();
            long set = date.atTime(p.sunset()).atZone(p.zone()).toEpochSecond();
            // Chances of rain and snow are either 80 or 0, decided only by the day's condition
            // family, and the same value is repeated for every hour and for the daily figure.
            int rain = c.main().equals("Rain") || c.main().equals("Thunderstorm") ? 80 : 0;
            int snow = c.main().equals("Snow") ? 80 : 0;
            StringBuilder hours = new StringBuilder();
            double sum = 0;
            for (int h = 0; h < 24; h++) {
                ZonedDateTime at = date.atTime(h, 0).atZone(p.zone());
                // Hourly temperatures follow the fixed curve of hourTemp between the day's shifted
                // min and max. Feels-like keeps the file's constant gap from the current
                // temperature, so it is not derived from wind or humidity.
                double t = hourTemp(p.min() + shift, p.max() + shift, h);
                double feels = t + p.feelsLike() - p.temp();
                sum += t;
                boolean isDay = at.toEpochSecond() >= rise && at.toEpochSecond() < set;
                hours.append(h == 0 ? "" : ",")
                        .append("{\"time_epoch\":").append(at.toEpochSecond())
                        .append(",\"time\":").append(str(at.format(HOUR_TIME)))
                        .append(",\"temp_c\":").append(num(t, 1))
                        .append(",\"temp_f\":").append(num(t * 9 / 5 + 32, 1))
                        .append(",\"is_day\":").append(isDay ? 1 : 0)
                        .append(",\"condition\":").append(apiCond(c, isDay, iconBase))
                        .append(",\"wind_mph\":").append(num(p.wind() * 2.23694, 1))
                        .append(",\"wind_kph\":").append(num(p.wind() * 3.6, 1))
                        .append(",\"wind_degree\":").append(p.windDeg())
                        .append(",\"pressure_mb\":").append(p.pressure())
                        .append(",\"humidity\":").append(p.humidity())
                        .append(",\"cloud\":").append(clouds)
                        .append(",\"feelslike_c\":").append(num(feels, 1))
                        .append(",\"feelslike_f\":").append(num(feels * 9 / 5 + 32, 1))
                        .append(",\"vis_km\":").append(num(p.visibility() / 1000.0, 1))
                        .append(",\"chance_of_rain\":").append(rain)
                        .append(",\"chance_of_snow\":").append(snow).append("}");
            }
            double avg = sum / 24;
            double min = p.min() + shift;
            double max = p.max() + shift;
            sb.append(d == 0 ? "" : ",")
                    .append("{\"date\":").append(str(date.toString()))
                    .append(",\"date_epoch\":").append(date.atStartOfDay(ZoneId.of("UTC")).toEpochSecond())
                    .append(",\"day\":{\"maxtemp_c\":").append(num(max, 1))
                    .append(",\"maxtemp_f\":").append(num(max * 9 / 5 + 32, 1))
                    .append(",\"mintemp_c\":").append(num(min, 1))
                    .append(",\"mintemp_f\":").append(num(min * 9 / 5 + 32, 1))
                    .append(",\"avgtemp_c\":").append(num(avg, 1))
                    .append(",\"avgtemp_f\":").append(num(avg * 9 / 5 + 32, 1))
                    .append(",\"maxwind_mph\":").append(num(p.wind() * 2.23694, 1))
                    .append(",\"maxwind_kph\":").append(num(p.wind() * 3.6, 1))
                    .append(",\"avgvis_km\":").append(num(p.visibility() / 1000.0, 1))
                    .append(",\"avghumidity\":").append(p.humidity())
                    .append(",\"daily_chance_of_rain\":").append(rain)
                    .append(",\"daily_chance_of_snow\":").append(snow)
                    .append(",\"condition\":").append(apiCond(c, true, iconBase)).append("}")
                    .append(",\"astro\":{\"sunrise\":").append(str(p.sunrise().format(CLOCK_12)))
                    .append(",\"sunset\":").append(str(p.sunset().format(CLOCK_12))).append("}")
                    .append(",\"hour\":[").append(hours).append("]}");
        }
        sb.append("]}");
        if ("yes".equals(q.get("alerts"))) {
            // alerts=yes always yields an empty alert list, whatever the place or day.
            sb.append(",\"alerts\":{\"alert\":[]}");
        }
        sb.append("}");
        send(ex, 200, "application/json; charset=utf-8", sb.toString());
    }

    /** Today keeps the data's condition; later days keep rain or snow on even days, else follow their clouds. */
    private static Cond dayCond(Place p, int d, int clouds) {
        Cond c = cond(p.icon());
        boolean wet = c.main().equals("Rain") || c.main().equals("Thunderstorm") || c.main().equals("Snow");
        if (d == 0 || (wet && d % 2 == 0)) {
            return c;
        }
        return CONDS.get(clouds <= 10 ? "01" : clouds <= 40 ? "02" : clouds <= 70 ? "03" : "04");
    }

    /** Lowest at 05:00, highest at 15:00, half-cosine between. */
    static double hourTemp(double min, double max, int h) {
        if (h >= 5 && h <= 15) {
            return min + (max - min) * (1 - Math.cos(Math.PI * (h - 5) / 10)) / 2;
        }
        int since = (h - 15 + 24) % 24;
        return max - (max - min) * (1 - Math.cos(Math.PI * since / 14)) / 2;
    }

    private static String apiCond(Cond c, boolean day, String iconBase) {
        return "{\"text\":" + str(day ? c.dayText() : c.nightText()) + ",\"icon\":"
                + str(iconBase + (day ? "day/" : "night/") + c.code() + ".png") + ",\"code\":" + c.apiCode() + "}";
    }

    private void apiError(HttpExchange ex, int status, int code, String message) throws IOException {
        send(ex, status, "application/json; charset=utf-8",
                "{\"error\":{\"code\":" + code + ",\"message\":" + str(message) + "}}");
    }

    // ---- icons (solid shapes drawn on request) and radar page

    private void currentIcon(HttpExchange ex, String file) throws IOException {
        // Icons are plain shapes drawn on each request: a disc with rain, snow, bolt or mist
        // marks, not the services' artwork. Sizes follow the suffix: 50 px plain, 100 for @2x and
        // 200 for @4x; every icon of the forecast path is 64 px.
        int size = file.endsWith("@2x.png") ? 100 : file.endsWith("@4x.png") ? 200 : 50;
        String name = file.replace("@2x.png", "").replace("@4x.png", "").replace(".png", "");
        if (name.length() != 3 || !CONDS.containsKey(name.substring(0, 2)) || "dn".indexOf(name.charAt(2)) < 0
                || !file.endsWith(".png")) {
            send(ex, 404, "application/json", "{\"message\":\"no such icon\"}");
            return;
        }
        send(ex, 200, "image/png", png(CONDS.get(name.substring(0, 2)), name.charAt(2) == 'd', size));
    }

    private void forecastIcon(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/");
        Cond found = null;
        if (parts.length == 2 && (parts[0].equals("day") || parts[0].equals("night"))) {
            for (Cond c : CONDS.values()) {
                if (parts[1].equals(c.code() + ".png")) {
                    found = c;
                }
            }
        }
        if (found == null) {
            send(ex, 404, "application/json", "{\"message\":\"no such icon\"}");
            return;
        }
        send(ex, 200, "image/png", png(found, parts[0].equals("day"), 64));
    }

    private void radar(HttpExchange ex, Map<String, String> q) throws IOException {
        Double lat = number(q.get("lat"), 90);
        Double lon = number(q.get("lon"), 180);
        StringBuilder body = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Radar</title></head>"
                + "<body style=\"margin:0;font-family:sans-serif;background:#0b2540;color:#fff\">");
        List<Place> shown = new ArrayList<>();
        if (lat != null && lon != null) {
            Place p = nearest(lat, lon);
            body.append("<h2 id=\"place\">").append(html(p.name() + ", " + p.region())).append("</h2>");
            shown.add(p);
        } else {
            // Without valid lat and lon, the page lists every place instead of answering with an
            // error. Each cell's opacity is 0.9 for rain, storm or snow, else half the cloud
            // percentage; for example, 60% clouds gives 0.3.
            body.append("<h2 id=\"place\">All places</h2>");
            shown.addAll(places);
        }
        for (Place p : shown) {
            Cond c = cond(p.icon());
            int alpha = c.main().equals("Rain") || c.main().equals("Thunderstorm") || c.main().equals("Snow")
                    ? 90 : p.clouds() / 2;
            body.append("<div class=\"cell\" style=\"margin:8px;padding:12px;background:rgba(40,160,255,")
                    .append(alpha / 100.0).append(")\">").append(html(p.name())).append(": ")
                    .append(html(p.description())).append(", clouds ").append(p.clouds()).append("%</div>");
        }
        send(ex, 200, "text/html; charset=utf-8", body.append("</body></html>").toString());
    }

    /** A size x size RGBA PNG: a disc in the family's colour, with rain, snow, bolt or mist marks. */
    static byte[] png(Cond c, boolean day, int size) throws IOException {
        int disc = switch (c.icon()) {
            case "01" -> day ? 0xFFC800 : 0xD2DCEB;
            case "02" -> day ? 0xF0B428 : 0xB4BED2;
            case "03" -> 0xBEBEBE;
            default -> 0x8C8C96;
        };
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        double r = size * 0.3;
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int rgb = -1;
                double dx = x - size / 2.0;
                double dy = y - size * 0.4;
                if (dx * dx + dy * dy <= r * r) {
                    rgb = disc;
                }
                boolean below = y > size * 0.72 && y < size * 0.92;
                boolean band = (x * 5 / size) % 2 == 1;
                if (below && band) {
                    switch (c.main()) {
                        case "Rain" -> rgb = 0x2878F0;
                        case "Thunderstorm" -> rgb = 0xFFDC00;
                        case "Snow" -> rgb = (y * 6 / size) % 2 == 0 ? 0xE6F0FF : rgb;
                        default -> { }
                    }
                }
                if (c.main().equals("Mist") && (y * 8 / size) % 2 == 1) {
                    rgb = 0xC8C8C8;
                }
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
                raw.write(rgb == -1 ? 0 : 0xFF);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 6, 0, 0, 0};
        ihdr[2] = (byte) (size >> 8);
        ihdr[3] = (byte) size;
        ihdr[6] = (byte) (size >> 8);
        ihdr[7] = (byte) size;
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        int n = data.length;
        png.write(n >>> 24);
        png.write(n >>> 16);
        png.write(n >>> 8);
        png.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        png.writeBytes(t);
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        png.write((int) (v >>> 24));
        png.write((int) (v >>> 16));
        png.write((int) (v >>> 8));
        png.write((int) v);
    }

    // ---- places

    private static Cond cond(String icon) {
        Cond c = CONDS.get(icon);
        if (c == null) {
            throw new IllegalStateException("places file: unknown icon code " + icon);
        }
        return c;
    }

    Place nearest(double lat, double lon) {
        Place best = null;
        double bestDist = Double.MAX_VALUE;
        for (Place p : places) {
            double dist = distance(lat, lon, p.lat(), p.lon());
            if (dist < bestDist) {
                best = p;
                bestDist = dist;
            }
        }
        return best;
    }

    /** Great-circle angle between two points (radians). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** "lat,lon" gives the nearest place; else a place named by the whole text or by one comma-separated part. */
    Place byQuery(String text) {
        String[] parts = text.split(",");
        if (parts.length == 2) {
            Double lat = number(parts[0], 90);
            Double lon = number(parts[1], 180);
            if (lat != null && lon != null) {
                return nearest(lat, lon);
            }
        }
        for (Place p : places) {
            if (p.name().equalsIgnoreCase(text.trim())) {
                return p;
            }
        }
        for (String part : parts) {
            for (Place p : places) {
                if (p.name().equalsIgnoreCase(part.trim())) {
                    return p;
                }
            }
        }
        return null;
    }

    // ---- helpers

    private static Double number(String s, double limit) {
        if (s == null) {
            return null;
        }
        try {
            double v = Double.parseDouble(s.trim());
            return Math.abs(v) <= limit ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return blank(h) ? "127.0.0.1:" + port() : h;
    }

    static String num(double v, int digits) {
        double f = Math.pow(10, digits);
        return Double.toString(Math.round(v * f) / f + 0.0);
    }

    static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
