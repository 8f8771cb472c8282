package app.logging;

/** The system wall clock; one shared instance. */
public final class Clock {
    public static Clock instance;

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
