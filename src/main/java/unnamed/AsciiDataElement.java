/*
 * Wraps a block with type byte 48 whose payload holds ASCII text after a two-byte prefix. The
 * default constructor takes the next id from blockCount and uses a shared four-byte default payload.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class AsciiDataElement extends BlockBase {

    private static final byte[] DEFAULT_PAYLOAD = new byte[4];

    public AsciiDataElement() {
        super((byte) 1, (byte) 48, blockCount++, (short) 0, DEFAULT_PAYLOAD);
    }

    protected AsciiDataElement(byte flag, int index, short serialNumber, byte payload[]) {
        super(flag, (byte) 48, index, serialNumber, payload);
    }

    /**
     * Skips the first two payload bytes. A null or empty payload gives null, and a one-byte
     * payload throws an index exception.
     */
    public final String getAsciiString() {
        if (payload != null && payload.length > 0)
            try {
                return new String(payload, 2, payload.length - 2, "US-ASCII");
            } catch (UnsupportedEncodingException e) {
                Log.logThrowable(e);
            }
        return null;
    }

}
