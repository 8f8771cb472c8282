package store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import clock.Clock;
import transport.TransportJob;

/**
 * Keeps the events waiting for upload, per job, with each job's next call time. Failed uploads
 * count against each event; clean-up drops events too old or failed too often.
 */
public final class EventStore {
    public static final int BATCH_SIZE = 200;
    public static final int MAX_FAILURES = 16;
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    private final Clock clock;
    private final LinkedHashMap<Long, PersistedEvent> events = new LinkedHashMap<>();
    private final Map<TransportJob, Long> nextCallTimes = new HashMap<>();
    private long nextId = 1;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public final synchronized PersistedEvent persist(TransportJob job, String logSource, Object payload) {
        PersistedEvent event = new PersistedEvent(nextId++, job, logSource, payload, clock.getTime());
        events.put(event.id, event);
        return event;
    }

    public final synchronized void recordNextCallTime(long time, TransportJob job) {
        nextCallTimes.put(job, time);
    }

    public final synchronized long getNextCallTime(TransportJob job) {
        Long time = nextCallTimes.get(job);
        return time == null ? 0L : time;
    }

    /** The jobs that have events waiting. */
    public final synchronized Set<TransportJob> loadActiveJobs() {
        Set<TransportJob> jobs = new LinkedHashSet<>();
        for (PersistedEvent event : events.values()) {
            jobs.add(event.job);
        }
        return jobs;
    }

    /** The job's oldest events, at most BATCH_SIZE. */
    public final synchronized List<PersistedEvent> loadBatch(TransportJob job) {
        List<PersistedEvent> batch = new ArrayList<>();
        for (PersistedEvent event : events.values()) {
            if (batch.size() == BATCH_SIZE) {
                break;
            }
            if (event.job.equals(job)) {
                batch.add(event);
            }
        }
        return batch;
    }

    public final synchronized void recordFailure(Iterable<?> failed) {
        for (Object o : failed) {
            PersistedEvent event = events.get(((PersistedEvent) o).id);
            if (event != null) {
                event.failures++;
            }
        }
    }

    /** Uploaded events leave the store. */
    public final synchronized void recordSuccess(Iterable<?> uploaded) {
        for (Object o : uploaded) {
            events.remove(((PersistedEvent) o).id);
        }
    }

    /** Removes the events older than MAX_AGE_MS or failed MAX_FAILURES times; answers how many. */
    public final synchronized int cleanUp() {
        long oldest = clock.getTime() - MAX_AGE_MS;
        int removed = 0;
        for (Iterator<PersistedEvent> it = events.values().iterator(); it.hasNext(); ) {
            PersistedEvent event = it.next();
            if (event.timestamp < oldest || event.failures >= MAX_FAILURES) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }
}
