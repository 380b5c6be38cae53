/*
 * Destination of the bytes that a block writer produces.
 */
package unnamed;

import java.io.IOException;

public interface Sink {
    void write(byte[] data, int offset, int length) throws IOException;
}
