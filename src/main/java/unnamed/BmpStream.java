/*
 * Input stream over the pixel rows of a BMP file: at most the given number of bytes from the reader's data stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BmpStream extends InputStream {
    private final BmpReader reader;
    private final DataStream source;
    private long remaining;

    public BmpStream(BmpReader reader, DataStream source, long size) {
        this.reader = reader;
        this.source = source;
        this.remaining = size;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        byte[] one = new byte[1];
        if (source.read(one) <= 0) {
            remaining = 0;
            return -1;
        }
        remaining--;
        return one[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int n = (int) Math.min(len, remaining);
        byte[] tmp = off == 0 ? b : new byte[n];
        int got = source.readInto(tmp, n);
        if (got <= 0) {
            remaining = 0;
            return -1;
        }
        if (tmp != b) {
            System.arraycopy(tmp, 0, b, off, got);
        }
        remaining -= got;
        return got;
    }
}
