package app.time;

import java.util.regex.Pattern;

import app.logging.Clock;

/** Reads times from a {@link Clock}; one shared instance. */
public final class ClockHelper {
    /** A time given as whole epoch seconds or milliseconds. */
    public static final Pattern pattern = Pattern.compile("\\A\\d+\\z");
    public static ClockHelper instance;

    public final Clock clock;

    public ClockHelper(Clock clock) {
        this.clock = clock;
    }
}
