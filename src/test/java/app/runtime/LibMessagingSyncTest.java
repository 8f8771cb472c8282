/*
 * Tests how MessagingCallback decides whether to sync the pending queue. It syncs only when
 * auto-init is enabled and the queue is not already syncing. A stored "auto_init" preference takes
 * precedence over the data-collection default.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import queue.MessageQueue;

@RunWith(RobolectricTestRunner.class)
public class LibMessagingSyncTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Optionally stores a choice, builds a queue with one pending item that sends to a list, runs
     * the callback, waits for the executor, and returns what reached the list.
     */
    List<String> sync(boolean dataCollectionDefault, Boolean storedChoice, boolean syncing) throws Exception {
        if (storedChoice != null) {
            // commit is synchronous, so the choice is stored before FirebaseMessaging is
            // constructed and reads it.
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putBoolean("auto_init", storedChoice).commit();
        }
        List<String> server = new ArrayList<>();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        MessageQueue queue = new MessageQueue(executor, server::add);
        queue.pending.add("S!news");
        queue.syncing = syncing;
        new MessagingCallback(new FirebaseMessaging(context, dataCollectionDefault)).onSuccess(queue);
        // shutdown lets work already submitted finish, and awaitTermination waits up to 5 s for
        // it, so the list is complete when it is returned.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        return server;
    }

    @Test
    public void syncsPendingWorkOnlyWhenEnabledAndNotAlreadySyncing() throws Exception {
        // Enabled by default and idle, the item is sent. If already syncing, or if the stored
        // choice is false, nothing is sent.
        assertEquals(List.of("S!news"), sync(true, null, false));
        assertEquals(List.of(), sync(true, null, true));
        assertEquals(List.of(), sync(true, false, false));
    }

    @Test
    public void storedChoiceOverridesTheDataCollectionDefault() throws Exception {
        // A stored true enables sync even though the data-collection default is false.
        assertEquals(List.of("S!news"), sync(false, true, false));
    }
}
