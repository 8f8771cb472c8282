/*
 * Shortens stack traces longer than 1024 frames by trying a chain of trimmers in order and then
 * applying a HeadTailTrimmer if the result is still too long. A trace of 1024 frames or fewer is
 * returned as it is.
 */
package app.stacktrace;

public final class CompositeTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;
    public final HeadTailTrimmer fallbackTrimmer = new HeadTailTrimmer();

    public CompositeTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        // Returns the same array, not a copy, when no trimming is needed.
        if(stackTrace.length <= 1024) {
            return stackTrace;
        }
        // Each trimmer works on the original trace; the first result short enough is kept.
        StackTraceElement[] currentStackTrace = stackTrace;
        // With 3000 frames, a first trimmer that gives 1500 and a second that gives 900, the loop
        // stops at 900. With no trimmers at all, the original goes straight to the fallback.
        for (StackTraceTrimmer trimmer : trimmers) {
            if (currentStackTrace.length <= 1024) break;
            currentStackTrace = trimmer.trim(stackTrace);
        }
        // The fallback works on the last trimmer's result, or on the original trace when no
        // trimmers exist, and always brings the length down to 1024.
        if (currentStackTrace.length > 1024)
            currentStackTrace = fallbackTrimmer.trim(currentStackTrace);
        return currentStackTrace;
    }
}
