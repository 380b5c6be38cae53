/*
 * Input stream over DCT (JPEG) image data as it is embedded in PostScript: it checks the start-of-image marker and passes the bytes on.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DctInputStream extends FilterInputStream {
    private boolean checked;

    public DctInputStream(InputStream in) {
        super(in.markSupported() ? in : new BufferedInputStream(in));
    }

    private void check() throws IOException {
        if (!checked) {
            checked = true;
            in.mark(2);
            int a = in.read();
            int b = in.read();
            in.reset();
            if (a != 0xFF || b != 0xD8) {
                throw new DecoderException("DCT data does not start with a JPEG marker");
            }
        }
    }

    @Override
    public int read() throws IOException {
        check();
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        check();
        return in.read(b, off, len);
    }
}
