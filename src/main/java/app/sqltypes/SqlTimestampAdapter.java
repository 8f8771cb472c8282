/*
 * Handles java.sql.Timestamp by delegating to the adapter the Gson instance uses for
 * java.util.Date. Reading wraps the resulting milliseconds in a Timestamp, and writing hands the
 * Timestamp to that same adapter. So the JSON form of a timestamp follows whatever Date format
 * that Gson instance is set up with.
 */
package app.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                // The Date adapter is looked up at the moment the factory runs, from the Gson
                // instance that is asking.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
               return
                        (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date =  this.dateAdapter.read(in);
        // A null date read from JSON passes through as null; otherwise its milliseconds become the
        // Timestamp.
        return date != null?new Timestamp(date.getTime()):null;
    }

    // Written through the same date adapter it reads with.
    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it can be passed to the Date adapter directly.
        dateAdapter.write(out, value);
    }
}
