/*
 * Scheduler work that reports dropped events to the owner's client metrics, making one call per
 * map entry and tagging each with the invalid-payload reason.
 */
package app.runtime;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import scheduler.Scheduler;

public final class DroppedEventsTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final Map droppedCounts;

    @Override
    public final Object perform() {
        // Keys are cast to String and values to Integer, so an entry "log" → 3 records three drops
        // for "log", and an empty map records nothing.
        for (final Map.Entry entry : (Set<Map.Entry>) this.droppedCounts.entrySet()) {
            this.owner.clientMetrics.recordDroppedEvents(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public DroppedEventsTask(final TransportRuntime owner, final HashMap droppedCounts) {
        this.owner = owner;
        this.droppedCounts = droppedCounts;
    }
}
