/*
 * Unit tests for StyleableUtils: suppressed exceptions, unboxing StateBox values, round-tripping a
 * Boolean through a byte, null-safe equality, and telling a single or lead byte of UTF-8 from a
 * continuation byte.
 */
package app.logging;

import static org.junit.Assert.*;

import org.junit.Test;

import state.StateBox;

public class StyleableUtilsTest {
    @Test
    public void addsSuppressedExceptOnItself() {
        Throwable cause = new RuntimeException("cause");
        Throwable other = new IllegalStateException("other");
        StyleableUtils.addSuppressed(cause, other);
        // Adding a throwable to itself must be skipped, because Throwable.addSuppressed throws
        // IllegalArgumentException on self-suppression.
        StyleableUtils.addSuppressed(cause, cause);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
    }

    @Test
    public void unwrapsBoxedStates() {
        assertSame(StyleableUtils.trueBox, StyleableUtils.unwrapState(new StateBox(StyleableUtils.trueBox)));
        // A box holding null is returned as it is, not unwrapped to null.
        StateBox empty = new StateBox(null);
        assertSame(empty, StyleableUtils.unwrapState(empty));
        assertSame(StyleableUtils.sealedState, StyleableUtils.unwrapState(StyleableUtils.sealedState));
    }

    @Test
    public void encodesBooleansAndBytes() {
        for (Boolean b : new Boolean[]{null, true, false}) {
            assertEquals(b, StyleableUtils.byteToBoolean(StyleableUtils.booleanToByte(b)));
        }
        // A byte outside the encoding, such as 2, decodes to null.
        assertNull(StyleableUtils.byteToBoolean((byte) 2));
        assertTrue(StyleableUtils.areEqual(null, null));
        assertTrue(StyleableUtils.areEqual("a", new String("a")));
        assertFalse(StyleableUtils.areEqual(null, "a"));
        // 0x7f is a single ASCII byte and 0xc0 is a lead byte, so both are true. 0x80 and 0xbf
        // have the form 10xxxxxx, which is a continuation byte, so both are false.
        assertTrue(StyleableUtils.isSingleOrLeadByte((byte) 0x7f));
        assertTrue(StyleableUtils.isSingleOrLeadByte((byte) 0xc0));
        assertFalse(StyleableUtils.isSingleOrLeadByte((byte) 0xbf));
        assertFalse(StyleableUtils.isSingleOrLeadByte((byte) 0x80));
    }
}
