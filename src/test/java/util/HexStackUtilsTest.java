/*
 * Tests the static helpers of HexStackUtils: hex conversion in both directions, mapCode, running a
 * block while holding a lock, and two shared instances, one running a PendingCall and one passing
 * a Glide byte resource through unchanged.
 */
package util;

import static org.junit.Assert.*;

import app.resource.ByteArrayResource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import handlers.PendingCall;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class HexStackUtilsTest {
    @Test
    public void hexRoundTrips() {
        // Mixed-case input parses, and bytes above 0x7f come back negative, so FF is -1 and 80 is
        // -128.
        byte[] bytes = HexStackUtils.fromHex("0aFf7F80");
        assertArrayEquals(new byte[]{0x0a, -1, 0x7f, -128}, bytes);
        assertEquals("0aff7f80", HexStackUtils.toLowerHex(bytes));
        assertEquals("0AFF7F80", HexStackUtils.toUpperHex(bytes));
        // An odd-length string fails with IllegalArgumentException, while a non-hex digit pair
        // fails with NumberFormatException.
        assertThrows(IllegalArgumentException.class, () -> HexStackUtils.fromHex("abc"));
        assertThrows(NumberFormatException.class, () -> HexStackUtils.fromHex("zz"));
    }

    @Test
    public void mapsCodes() {
        // 0, 1 and 1000 map to one more than themselves, but 2 maps to 0.
        assertEquals(1, HexStackUtils.mapCode(0));
        assertEquals(2, HexStackUtils.mapCode(1));
        assertEquals(1001, HexStackUtils.mapCode(1000));
        assertEquals(0, HexStackUtils.mapCode(2));
    }

    @Test
    public void runsCallsAndActions() {
        Object lock = new Object();
        boolean[] held = {false};
        // Thread.holdsLock inside the block proves it runs while the lock is held.
        HexStackUtils.runSynchronized(lock, () -> held[0] = Thread.holdsLock(lock));
        assertTrue(held[0]);
        AtomicInteger calls = new AtomicInteger();
        // The cast makes the method reference a PendingCall, and accept must run it exactly once.
        HexStackUtils.instanceTwo.accept((PendingCall) calls::incrementAndGet);
        assertEquals(1, calls.get());
    }

    @Test
    public void passesByteResourceThrough() {
        byte[] data = {1, 2, 3};
        Resource<byte[]> resource = new ByteArrayResource(data);
        // transcode must return the very same resource, which hands back the same array, not a
        // copy, with its length as size.
        assertSame(resource, HexStackUtils.instanceThree.transcode(resource, new Options()));
        assertSame(data, resource.get());
        assertEquals(3, resource.getSize());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
    }
}
