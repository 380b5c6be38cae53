/*
 * Holds the stream that a ByteWriterThread writes to; while it is null the thread writes nothing.
 */
package unnamed;

import java.io.OutputStream;

class OutputHolder {
    OutputStream output;
}
