/*
 * Names the DateKind type for java.sql.Date as its own concrete subclass.
 */
package app.sqltypes;

import java.sql.Date;

import dates.DateKind;

public final class DateTypeToken extends DateKind<Date> {
}
