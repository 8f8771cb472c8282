/*
 * Gson adapter that converts java.sql.Date to and from JSON strings in the pattern "MMM d, yyyy".
 * FACTORY gives Gson a new adapter for that exact type only. Reading accepts a JSON null or a
 * string, parses the string with the adapter's SimpleDateFormat and keeps only the millisecond
 * value. Parsing and formatting both lock the adapter because SimpleDateFormat keeps mutable state
 * while it works.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matches only when the raw type is Date.class itself. Every other type gets null.
            return type.getRawType() == Date.class
                    ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Month abbreviations follow the default locale, both when writing and when parsing.
     */
    public final SimpleDateFormat format
            = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {}

    @Override
    public Date read(JsonReader in) throws IOException {
        Date date;

        // nextNull must consume the null token so the reader moves on to the next value.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            date = null;
        } else {
            // nextString also accepts a JSON number and returns its text, which then goes through
            // the same parse.
            String dateStr = in.nextString();
            try {
                java.util.Date parsedDate;
                synchronized (this) {
                    parsedDate = format.parse(dateStr);
                }
                // Only the milliseconds carry over from the parsed java.util.Date into the SQL
                // Date.
                date = new Date(parsedDate.getTime());
            } catch (ParseException e) {
                // The message names the text that failed and its JSON path, and the ParseException
                // is kept as the cause.
                throw new JsonSyntaxException("Failed parsing '" + dateStr + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
        return date;
    }

    // Writes with the same pattern it reads; null is written as JSON null.
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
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
