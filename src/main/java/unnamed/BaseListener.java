/*
 * Something that is BER-coded as a whole: it reads itself from a BerInput, writes itself to a
 * stream, and tells its encoded length and the length of its contents.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface BaseListener {
    int getEncodedLength();

    int getSequenceLength();

    void readFrom(BerInput in) throws IOException;

    void writeTo(OutputStream out) throws IOException;
}
