package store;

import transport.TransportJob;

/** An event kept in the store until its job uploads it. */
public final class PersistedEvent {
    public final long id;
    public final TransportJob job;
    public final String logSource;
    public final Object payload;
    public final long timestamp;
    int failures;

    PersistedEvent(long id, TransportJob job, String logSource, Object payload, long timestamp) {
        this.id = id;
        this.job = job;
        this.logSource = logSource;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
