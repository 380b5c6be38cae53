/*
 * Block holding the raw bytes of a data stream, copied to the output in one piece.
 */
package unnamed;

import java.io.IOException;

public class StreamBlock {
    private final DataStream stream;

    public StreamBlock(DataStream stream) {
        this.stream = stream;
    }

    public void write(BinaryOutput output) throws IOException {
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.read(buffer)) > 0) {
            output.write(buffer, 0, n);
        }
    }
}
