/*
 * Writes bytes to a sink and counts them, so that blocks can record their sizes.
 */
package unnamed;

import java.io.IOException;

public class BinaryOutput {
    private final Sink sink;
    private long position;

    public BinaryOutput(Sink sink) {
        this.sink = sink;
    }

    public long getPosition() {
        return position;
    }

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        if (sink != null) {
            sink.write(data, offset, length);
        }
        position += length;
    }
}
