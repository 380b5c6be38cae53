/*
 * Contract for codecs that list their encodings, wrap an input stream for decoding, and open a
 * Resolution.
 */
package unnamed;

import java.io.InputStream;

public interface StreamCodec {
    public int[] getEncodings();
    public InputStream decode(final InputStream input, boolean copy, boolean useMarks);
    public Resolution open(InputStream input);
}
