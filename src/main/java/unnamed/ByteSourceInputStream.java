/*
 * Input stream over the bytes of a ByteSource, opened on the first read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteSourceInputStream extends InputStream {
    protected final ByteSource source;
    private InputStream in;

    public ByteSourceInputStream(ByteSource source) {
        this.source = source;
    }

    private InputStream stream() throws IOException {
        if (in == null) {
            in = source.openStream();
        }
        return in;
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public void close() throws IOException {
        if (in != null) {
            in.close();
            in = null;
        }
    }
}
