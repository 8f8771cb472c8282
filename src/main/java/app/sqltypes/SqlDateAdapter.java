package app.sqltypes;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import reflect.TypeToken;
import stream.JsonReader;

public final class SqlDateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matches only when type.a is Date.class itself. Every other type gets null.
            return type.a == Date.class
                    ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so every parse locks this adapter. The pattern uses the
     * default locale, so month names like "Jan" must match it.
     */
    public final SimpleDateFormat format
            = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {}

    @Override
    public Date read(JsonReader in) {
        Date date;

        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            date = null;
        } else {
            String dateStr = in.nextString();
            try {
                java.util.Date parsedDate;
                synchronized (this) {
                    parsedDate = format.parse(dateStr);
                }
                // Only the milliseconds carry over into java.sql.Date.
                date = new Date(parsedDate.getTime());
            } catch (ParseException e) {
                // Unparseable text fails as JsonSyntaxException, with the original text and the
                // reader's path in the message.
                throw new JsonSyntaxException("Failed parsing '" + dateStr + "' as SQL Date; at path " + in.r(), e);
            }
        }
        return date;
    }
}
