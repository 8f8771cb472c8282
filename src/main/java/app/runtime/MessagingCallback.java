/*
 * Shares one delegate among three callbacks, each casting it to a different type. As a success
 * listener it takes a MessageQueue and may start syncing for a FirebaseMessaging delegate. As
 * scheduler work it loads metrics from a ClientMetricsStore. As a task continuation it copies a
 * finished task's result or exception into a TaskCompletionSource.
 */
package app.runtime;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import queue.MessageQueue;

import scheduler.Scheduler;

import store.ClientMetricsStore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessagingCallback implements Scheduler.Work, Continuation, OnSuccessListener {
    public final Object delegate;

    public MessagingCallback(final Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(final Object queue) {
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.delegate;
        final MessageQueue messageQueue = (MessageQueue) queue;
        final FirebaseMessaging.AutoInit enabledState = firebaseMessaging.autoInit;
        final boolean enabled;
        // Auto-init state is read under its own lock. An explicit flag wins; when the flag is
        // null, the data-collection default decides.
        synchronized (enabledState) {
            enabledState.initialize();
            final Boolean enabledFlag = enabledState.autoInitEnabled;
            enabled = (enabledFlag != null) ? enabledFlag.booleanValue() : firebaseMessaging.dataCollectionDefaultEnabled;
        }
        // Start syncing only when enabled, work is pending and no sync is running yet
        if (enabled && messageQueue.pending.peek() != null) {
            final boolean syncing;
            // The syncing flag is read while holding the queue's monitor.
            synchronized (messageQueue) {
                syncing = messageQueue.syncing;
            }
            if (!syncing) {
                messageQueue.startSync(0L);
            }
        }
    }

    @Override
    public final Object perform() {
        return ((ClientMetricsStore) this.delegate).loadMetrics();
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.delegate;
        // A failed task must carry an exception; if it does not, requireNonNull throws
        // NullPointerException and the completion source stays unset.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        }
        else {
            final Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        // The outcome travels through the completion source, so the continuation itself yields
        // null.
        return null;
    }
}
