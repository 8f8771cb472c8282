/*
 * Checks CallableCompletion used as a Task continuation. It runs its callable and returns that
 * value whether the earlier task succeeded or failed, and an exception thrown by the callable
 * becomes the continuation task's exception.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibCallableCompletionTest {
    @Test
    public void runsTheCallableWhateverTheTaskOutcome() {
        CallableCompletion completion = new CallableCompletion(() -> "ran");
        // Runnable::run runs the continuation inline, so getResult is ready at once with no
        // waiting.
        assertEquals("ran", Tasks.<Void>forResult(null).continueWith(Runnable::run, completion).getResult());
        assertEquals("ran", Tasks.<Void>forException(new IOException("failed")).continueWith(Runnable::run, completion).getResult());

        IOException thrown = new IOException("callable");
        Task<Object> failing = Tasks.<Void>forResult(null).continueWith(Runnable::run, new CallableCompletion(() -> { throw thrown; }));
        // assertSame proves the task holds the very exception the callable threw, not a wrapper
        // around it.
        assertSame(thrown, failing.getException());
    }
}
