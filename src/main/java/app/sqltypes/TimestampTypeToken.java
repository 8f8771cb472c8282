/*
 * Names the DateKind type for java.sql.Timestamp as its own concrete subclass.
 */
package app.sqltypes;

import java.sql.Timestamp;

import dates.DateKind;

public final class TimestampTypeToken extends DateKind<Timestamp> {
}
