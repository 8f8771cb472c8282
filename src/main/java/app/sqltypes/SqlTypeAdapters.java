/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, then publishes either
 * the three SQL type adapter factories or null for each of them. Callers must check sqlAvailable,
 * or each factory for null, before registering them with Gson.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters{

    public static final boolean sqlAvailable;

    static {
        boolean sqlTypesSupported = false;
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, and then all
            // three factories stay null.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
        }
        sqlAvailable = sqlTypesSupported;
        if (sqlAvailable) {
            dateFactory = SqlDateAdapter.FACTORY;

            timeFactory = SqlTimeAdapter.FACTORY;

            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }


    /**
     * These fields are declared below the static block and have no initializers, so they keep the
     * values the block assigned. Adding an initializer here would overwrite those values, because
     * static initializers run in textual order.
     */
    public static TypeAdapterFactory dateFactory;

    public static TypeAdapterFactory timeFactory;

    public static TypeAdapterFactory timestampFactory;

}
