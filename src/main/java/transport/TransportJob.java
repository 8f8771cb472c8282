package transport;

/** What an upload job is for: a backend and a priority. */
public interface TransportJob {
    String getBackendName();

    int getPriority();
}
