// Stands in for the event upload server, which cannot be reached here: keeps what it was sent.
package transport;

import java.util.ArrayList;
import java.util.List;

public final class RecordingBackend implements TransportBackend {
    public final List<byte[]> sent = new ArrayList<>();

    @Override
    public final synchronized long send(TransportJob job, List<byte[]> payloads) {
        sent.addAll(payloads);
        return 0L;
    }
}
