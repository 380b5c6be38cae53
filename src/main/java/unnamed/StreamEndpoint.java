/*
 * One end of a stream connection: it opens the input stream and closes the connection.
 * DuplexStreamProvider adds the output side, ShutdownableInput the half close of the input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamEndpoint {

    InputStream openInputStream() throws IOException;

    void close() throws IOException;
}
