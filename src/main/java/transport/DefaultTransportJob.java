/*
 * A transport job that is identified by its backend name together with its priority.
 */
package transport;

import java.util.Objects;

public final class DefaultTransportJob implements TransportJob {
    private final String backendName;
    private final int priority;

    public DefaultTransportJob(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public final String getBackendName() {
        return backendName;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final boolean equals(Object o) {
        // Jobs are equal when both name and priority match. EventStore's maps and sets therefore
        // treat separately built but matching jobs as one.
        return o instanceof DefaultTransportJob && ((DefaultTransportJob) o).backendName.equals(backendName)
                && ((DefaultTransportJob) o).priority == priority;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal jobs hash alike.
        return Objects.hash(backendName, priority);
    }
}
