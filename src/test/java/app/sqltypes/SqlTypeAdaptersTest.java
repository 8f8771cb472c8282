/*
 * Checks the java.sql date, time and timestamp adapter factories of SqlTypeAdapters. It covers
 * reading each type from JSON through a Gson built with all three factories, the error raised on
 * text that cannot be parsed, each factory declining every type but its own, and the helpers that
 * turn a parsed java.util.Date into an SQL subtype. The gson helper fixes the default locale and
 * checks that the SQL types are available before building, so every test that reads JSON goes
 * through it.
 */
package app.sqltypes;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Locale;

import org.junit.Test;

public class SqlTypeAdaptersTest {
    static class Row {
        Date day;
        Time time;
        Timestamp at;
        Date none;
    }

    private static Gson gson() {
        // The date and time strings below use US month names and AM/PM, so the locale is fixed
        // before any adapter parses them.
        Locale.setDefault(Locale.US);
        assertTrue(SqlTypeAdapters.sqlAvailable);
        return new GsonBuilder().registerTypeAdapterFactory(SqlTypeAdapters.dateFactory)
                .registerTypeAdapterFactory(SqlTypeAdapters.timeFactory)
                .registerTypeAdapterFactory(SqlTypeAdapters.timestampFactory).create();
    }

    @Test
    public void readsSqlTypesInGson() {
        Row row = gson().fromJson("{\"day\":\"Jan 2, 2020\",\"time\":\"03:15:07 PM\","
                + "\"at\":\"2020-01-02T03:04:05Z\",\"none\":null}", Row.class);
        assertEquals("2020-01-02", row.day.toString());
        // 03:15:07 PM is read as 15:15:07 in 24-hour form.
        assertEquals("15:15:07", row.time.toString());
        // 1577934245000 ms is 2020-01-02T03:04:05 UTC: 1577836800 s at the start of 2020, plus
        // 86400 s for one day, plus 11045 s for 3:04:05.
        assertEquals(1577934245000L, row.at.getTime());
        assertNull(row.none);
    }

    @Test
    public void badTextNamesTextAndPath() {
        for (String[] bad : new String[][]{{"time", "25 o'clock"}, {"day", "2020-13-45"}}) {
            try {
                gson().fromJson("{\"" + bad[0] + "\":\"" + bad[1] + "\"}", Row.class);
                fail();
            } catch (JsonSyntaxException e) {
                // The message must quote the bad text and give the JSON path of its field, for
                // example '25 o'clock' together with $.time.
                assertTrue(e.getMessage(), e.getMessage().contains("'" + bad[1] + "'")
                        && e.getMessage().contains("$." + bad[0]));
            }
        }
    }

    @Test
    public void eachFactoryAnswersOnlyItsType() {
        Gson gson = new Gson();
        // java.util.Date is the parent of the SQL types, yet the date factory still returns null,
        // so a factory answers only for its exact type.
        assertNull(SqlTypeAdapters.dateFactory.create(gson, TypeToken.get(java.util.Date.class)));
        assertNull(SqlTypeAdapters.dateFactory.create(gson, TypeToken.get(Time.class)));
        assertNull(SqlTypeAdapters.timeFactory.create(gson, TypeToken.get(Date.class)));
        assertNull(SqlTypeAdapters.timestampFactory.create(gson, TypeToken.get(java.util.Date.class)));
    }

    @Test
    public void dateKindsMakeTheirType() {
        java.util.Date parsed = new java.util.Date(1234L);
        Date date = new DateTypeToken().deserialize(parsed);
        Timestamp timestamp = new TimestampTypeToken().deserialize(parsed);
        assertEquals(1234L, date.getTime());
        assertEquals(1234L, timestamp.getTime());
    }
}
