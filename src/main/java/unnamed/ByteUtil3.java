/*
 * Converts numbers and strings to little-endian byte arrays, with the low byte first in every
 * result.
 */
package unnamed;

public class ByteUtil3 {
    public static final byte[] shortToBytes(int v) {
        return new byte[] { (byte) (v & 0xFF), (byte) ((v >> 8) & 0xFF), };
    }

    public static final byte[] stringToBytes(String value) {
        byte result[];
        if (value != null) {
            // Sizes for value.length() + 1 two-byte chars, so a zero terminator fits, rounded up
            // to a multiple of 4; "abc" gives ((4 * 2) + 3) / 4 * 4 = 8 bytes, six for the chars
            // and two zero bytes.
            result = new byte[((((value.length() + 1) * 2) + 3) / 4) * 4];
            int x = 0;
            char cs[] = value.toCharArray();
            for (int o = 0; o < cs.length; ++o) {
                result[x++] = (byte) (cs[o] & 0xFF);
                result[x++] = (byte) ((cs[o] >> 8) & 0xFF);
            }
        } else {
            // A null string becomes just the two-byte zero terminator.
            result = new byte[2];
        }
        return result;
    }

    public static final byte[] longToBytes(long v) {
        // Only the low four bytes of the long are written.
        return new byte[] {
                (byte) (v & 0xFF),
                (byte) ((v >> 8) & 0xFF),
                (byte) ((v >> 16) & 0xFF),
                (byte) ((v >> 24) & 0xFF),
        };
    }
}
