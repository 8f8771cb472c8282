/*
 * Logs an exception's message at error level under a tag; a null message logs as "null".
 */
package app.runtime;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(final Exception ex, final String tag) {
        Log.e(tag, String.valueOf(ex.getMessage()));
    }
}
