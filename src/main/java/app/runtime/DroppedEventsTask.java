package app.runtime;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import scheduler.Scheduler;

public final class DroppedEventsTask implements Scheduler.Work {
    public final TransportRuntime owner;
    public final Map map;

    @Override
    public final Object perform() {
        final TransportRuntime transportRuntime = this.owner;
        final Map map = this.map;
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            transportRuntime.clientMetrics.recordDroppedEvents(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public DroppedEventsTask(final TransportRuntime owner, final HashMap map) {
        this.owner = owner;
        this.map = map;
    }
}
