/*
 * Checks trimming of long stack traces. Frames that repeat as a block are first collapsed to ten
 * copies, and a trace still over 1024 frames keeps its first 512 and its last 512. The trace
 * helper builds frames whose class names cycle through a given number of values, so trace(3000, 3)
 * repeats a three-frame block 1000 times.
 */
package app.stacktrace;

import static org.junit.Assert.*;

import org.junit.Test;

import util.HexStackUtils;

public class StackTraceTrimmerTest {
    private static StackTraceElement frame(int i) {
        return new StackTraceElement("C" + i, "m", "F.java", i);
    }

    private static StackTraceElement[] trace(int length, int distinct) {
        StackTraceElement[] t = new StackTraceElement[length];
        for (int i = 0; i < length; i++) t[i] = frame(i % distinct);
        return t;
    }

    @Test
    public void longTracesComeBackAtMost1024() {
        StackTraceTrimmer trimmer = new CompositeTrimmer(HexStackUtils.instanceOne);
        StackTraceElement[] distinct = trace(2000, 2000);
        StackTraceElement[] trimmed = trimmer.trim(distinct);
        assertEquals(1024, trimmed.length);
        assertSame(distinct[511], trimmed[511]);
        // With 2000 frames the middle is dropped: 2000 minus 512 is 1488, so frame 1488 comes
        // straight after frame 511.
        assertSame(distinct[1488], trimmed[512]);
        assertSame(distinct[1999], trimmed[1023]);
        // Repeating frames are collapsed first: ten copies of the three-frame block remain.
        assertEquals(30, trimmer.trim(trace(3000, 3)).length);
        StackTraceElement[] shortTrace = trace(1024, 1024);
        // A trace of exactly 1024 frames comes back as the same array.
        assertSame(shortTrace, trimmer.trim(shortTrace));
    }

    @Test
    public void collapsingKeepsTenRepeatsAndNonRepeats() {
        // Twelve copies of a two-frame block shrink to ten copies, giving 20 frames.
        assertEquals(20, HexStackUtils.instanceOne.trim(trace(24, 2)).length);
        StackTraceElement[] ababc = {frame(0), frame(1), frame(0), frame(1), frame(2)};
        // Two copies of the block are fewer than ten, so the array is returned unchanged.
        assertSame(ababc, HexStackUtils.instanceOne.trim(ababc));
    }
}
