package transport;

import java.io.IOException;
import java.util.List;

/** Where a job's events are uploaded. send answers how long the backend asks to wait before the next request. */
public interface TransportBackend {
    long send(TransportJob job, List<byte[]> payloads) throws IOException;
}
