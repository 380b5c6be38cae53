/*
 * The length octets of a BER element: the short form (under 128) or the long form, 0x80 ORed with
 * the count of big-endian length octets. readFrom remembers how many octets it took.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BerLength {
    private int length;
    private int encodedSize;

    public BerLength() {
    }

    public BerLength(InputStream in) throws IOException {
        readFrom(in);
    }

    public final void readFrom(InputStream in) throws IOException {
        encodedSize = 0;
        int r = in.read();
        encodedSize++;
        if (r < 0) {
            throw new EOFException("BERDecoder: decode: EOF in Asn1Length");
        }
        if (r == 0x80) {
            // the indefinite form is not supported
            length = -1;
        } else if (r < 0x80) {
            length = r;
        } else {
            length = 0;
            for (r = r & 0x7F; r > 0; r--) {
                int part = in.read();
                encodedSize++;
                if (part < 0) {
                    throw new EOFException("BERDecoder: decode: EOF in Asn1Length");
                }
                length = (length << 8) + part;
            }
        }
    }

    public final int getLength() {
        return length;
    }

    public final int getEncodedSize() {
        return encodedSize;
    }
}
