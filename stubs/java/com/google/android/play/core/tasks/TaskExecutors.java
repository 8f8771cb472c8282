/*
 * Stand-in for Play Core's TaskExecutors (the in-app update library's task executors): its tasks are
 * com.google.android.gms.tasks tasks here, so its main-thread executor is that package's.
 */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
