/*
 * Decodes a BER length field from a stream and keeps both the decoded length and the number of
 * octets it consumed. A single octet below 0x80 is the length itself, and 0x80 marks an indefinite
 * length, which is stored as -1. Any other first octet gives, in its low seven bits, the count of
 * big-endian length octets that follow. Either the stream constructor or readLength fills both
 * fields.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BerLengthReader
{
    private int bytesRead;
    private int length;

    public BerLengthReader() {
    }

    public BerLengthReader(InputStream is) throws IOException {
        int octet = is.read();
        bytesRead++;

        if (octet == 0x80) {
            length = -1;
        } else if (octet < 0x80) {
            length = octet;
        } else {
            // Example: 0x82 0x01 0x00 gives num 2, length 0x0100 = 256 and bytesRead 3.
            int num = octet & 0x7f;
            if (num > 4) {
                throw new IOException("BERDecoder: decode: ASN1Length too long");
            }
            length = 0;
            while (num-- > 0) {
                octet = is.read();
                bytesRead++;
                if (octet < 0) {
                    throw new EOFException("BERDecoder: decode: EOF in ASN1Length");
                }
                length = (length<<8) + octet;
            }
            // Four length octets can set the sign bit: 0x84 0x80 0x00 0x00 0x00 shifts into a
            // negative int, which is rejected here.
            if (length < 0) {
                throw new IOException("BERDecoder: decode: ASN1Length out of range");
            }
        }
    }

    public final int getLength() {
        return length;
    }

    public final int getBytesRead() {
        return bytesRead;
    }

    public final void readLength(InputStream is) throws IOException {
        // Reset so that a reused reader reports only the octets read by this call.
        bytesRead = 0;
        int octet = is.read();
        bytesRead++;

        if (octet == 0x80) {
            length = -1;
        } else if (octet < 0x80) {
            length = octet;
        } else {
            int num = octet & 0x7f;
            if (num > 4) {
                throw new IOException("BERDecoder: decode: ASN1Length too long");
            }
            length = 0;
            while (num-- > 0) {
                octet = is.read();
                bytesRead++;
                if (octet < 0) {
                    throw new EOFException("BERDecoder: decode: EOF in ASN1Length");
                }
                length = (length<<8) + octet;
            }
            if (length < 0) {
                throw new IOException("BERDecoder: decode: ASN1Length out of range");
            }
        }
    }
}
