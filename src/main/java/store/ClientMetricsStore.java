/*
 * Per-source counters of dropped events, kept per reason and guarded by the instance lock.
 * loadMetrics hands out copies.
 */
package store;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Counts the events dropped, per log source and reason, since the last reset. */
public final class ClientMetricsStore {
    private final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public final synchronized void recordDroppedEvents(int count, LogEventDropped.Reason reason, String logSource) {
        // Counts add up. For example, 3 and then 2 for the same source and reason give 5.
        dropped.computeIfAbsent(logSource, k -> new EnumMap<>(LogEventDropped.Reason.class)).merge(reason, (long) count, Long::sum);
    }

    public final synchronized Map<String, Map<LogEventDropped.Reason, Long>> loadMetrics() {
        // Both map levels are copied, so callers can read the result outside the lock, and
        // changing it does not touch the stored counts.
        Map<String, Map<LogEventDropped.Reason, Long>> copy = new HashMap<>();
        for (Map.Entry<String, Map<LogEventDropped.Reason, Long>> entry : dropped.entrySet()) {
            copy.put(entry.getKey(), new EnumMap<>(entry.getValue()));
        }
        return copy;
    }

    public final synchronized void resetMetrics() {
        dropped.clear();
    }
}
