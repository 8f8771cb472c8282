package dates;

import java.lang.reflect.ParameterizedType;
import java.util.Date;

/**
 * A kind of date named by the type argument of a subclass (for example
 * {@code DateKind<java.sql.Date>}): turns a parsed {@link Date} into a date of that kind.
 */
public abstract class DateKind<T extends Date> {

    public final Class<T> dateClass;

    @SuppressWarnings("unchecked")
    protected DateKind() {
        dateClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** A date of this kind at the same instant; a plain Date kind returns the date itself. */
    public T deserialize(Date date) {
        if (dateClass == Date.class) {
            return dateClass.cast(date);
        }
        try {
            return dateClass.getConstructor(long.class).newInstance(date.getTime());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No (long) constructor in " + dateClass.getName(), e);
        }
    }
}
