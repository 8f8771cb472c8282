package app.transport;

/** Told once the transport has taken an event: exc is null on success. */
public interface ScheduleCallback {
    void onScheduled(Exception exc);
}
