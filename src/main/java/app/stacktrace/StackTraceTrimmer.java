package app.stacktrace;

/**
 * Shortens a stack trace; a trimmer may return the same array when it has nothing to drop.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
