/*
 * Gson adapter that converts java.sql.Time to and from JSON strings in the 12-hour pattern
 * "hh:mm:ss a", such as 07:30:15 PM. FACTORY gives Gson a new adapter for that exact type only.
 * Reading accepts a JSON null or a string, and writing uses the same pattern. Both directions lock
 * the adapter around its SimpleDateFormat, which keeps mutable state while parsing and formatting.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matches only when the raw type is Time.class itself. Any other type gets null.
            return type.getRawType() == Time.class
                    ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh runs from 01 to 12, so the AM/PM marker is required to tell morning from evening:
     * 12:00:00 AM is midnight.
     */
    public final SimpleDateFormat format =
            new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        Time time;

        // nextNull must consume the null token so the reader moves on to the next value.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            time = null;
        } else {
            String timeStr = in.nextString();
            try {
                synchronized (this) {
                    // The parse and the Time construction both sit inside the lock; only the
                    // milliseconds of the parsed value are kept.
                    Date date = this.format.parse(timeStr);
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // The message names the text that failed and its JSON path, and the ParseException
                // is kept as the cause.
                throw new JsonSyntaxException("Failed parsing '" + timeStr + "' as SQL Time; at path " + in.getPreviousPath(), e);
            }
        }
        return time;
    }

    // Writes with the same pattern it reads; null is written as JSON null.
    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = format.format(value);
        }
        out.value(text);
    }
}
