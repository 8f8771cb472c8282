package app.transport;

/** Hands an encoded report to the transport, which tells the callback once it has taken it. */
public interface ReportSender {
    void send(byte[] payload, ScheduleCallback callback);
}
