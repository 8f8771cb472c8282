package app.sqltypes;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

import reflect.TypeToken;
import stream.JsonReader;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.a == Timestamp.class) {
                // Timestamps are read by whatever adapter gson returns for java.util.Date, so that
                // adapter decides the accepted format.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(new TypeToken<>(Date.class));
               return
                        (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> sqlDateTypeAdapter) {
        this.dateAdapter = sqlDateTypeAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) {
        Date date =  this.dateAdapter.read(in);
        // A null result stays null. Otherwise the milliseconds carry over, so any sub-millisecond
        // part is zero.
        return date != null?new Timestamp(date.getTime()):null;
    }
}
