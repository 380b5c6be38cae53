/*
 * Reads at most limit bytes of another stream, after skipping offset bytes of it. Closing it
 * leaves the other stream open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    private final InputStream in;
    private long remaining;
    private long toSkip;

    public LimitedInputStream(InputStream in, int limit, int offset) {
        this.in = in;
        this.remaining = limit;
        this.toSkip = offset;
    }

    private void skipStart() throws IOException {
        while (toSkip > 0) {
            long skipped = in.skip(toSkip);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    toSkip = 0;
                    break;
                }
                skipped = 1;
            }
            toSkip -= skipped;
        }
    }

    @Override
    public int read() throws IOException {
        skipStart();
        if (remaining <= 0) {
            return -1;
        }
        int b = in.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        skipStart();
        if (remaining <= 0) {
            return -1;
        }
        int n = in.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(in.available(), remaining);
    }

    @Override
    public void close() {
    }
}
