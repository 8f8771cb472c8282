/*
 * Cuts a stack trace longer than 1024 frames to exactly 1024.
 */
package app.stacktrace;

public final class HeadTailTrimmer implements StackTraceTrimmer {

    public final int maxDepth = 1024;

    // Keeps the first and the last frames and drops the middle of the trace.
    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxDepth) {
            return stackTrace;
        }
        // With maxDepth 1024, half and headSize are both 512. A 3000-frame trace keeps indices 0
        // to 511 and 2488 to 2999. If maxDepth were odd, the head would get the extra frame.
        int half = this.maxDepth / 2;
        int headSize = this.maxDepth - half;
        StackTraceElement[] trimmedStackTrace = new StackTraceElement[this.maxDepth];
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, headSize);
        System.arraycopy(stackTrace, stackTrace.length - half, trimmedStackTrace, headSize, half);
        return trimmedStackTrace;
    }

}
