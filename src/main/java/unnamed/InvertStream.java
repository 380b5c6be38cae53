/*
 * Returns each byte of the source stream inverted, 255 less its value.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InvertStream extends InputStream {
    private final InputStream source;

    public InvertStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        int b = source.read();
        return b < 0 ? -1 : 255 - (b & 0xff);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
