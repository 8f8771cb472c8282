/*
 * Checks that NoOpListener.INSTANCE.accept calls the adapter it is given exactly once. The cast
 * gives the lambda its MediationAdapter target type.
 */
package app.hourly;

import static org.junit.Assert.*;

import mediation.MediationAdapter;

import org.junit.Test;

public class NoOpListenerTest {
    @Test
    public void acceptHandsOnToTheAdapter() {
        int[] handled = {0};
        NoOpListener.INSTANCE.accept((MediationAdapter) () -> handled[0]++);
        assertEquals(1, handled[0]);
    }
}
