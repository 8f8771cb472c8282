package com.google.android.datatransport.runtime.synchronization;

/** Thrown when exclusive access to the event store cannot be had. */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message) {
        super(message);
    }

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
