package app.logging;

import android.util.Log;

/** Crash reporting's log, under one tag; debug lines only when the tag is loggable at that level. */
public final class Logger {
    public static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    public final void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
