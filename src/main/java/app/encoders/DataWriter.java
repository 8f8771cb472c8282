package app.encoders;

import java.io.IOException;
import java.io.Writer;

/** Writes a value in some encoding to a writer. */
public interface DataWriter {
    void encode(Object value, Writer writer) throws IOException;
}
