/*
 * Turns a byte into two symbols from a 16-entry table, one per nibble with the high nibble first,
 * and appends them to a buffer or writes them to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder {
    private static final byte[] HEX_DIGITS = new byte[]{
        0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64,
        0x65, 0x66
    };

    public static void appendHexByte(StringBuffer buffer, byte i) {
        // Masking with 0xf after the shift keeps the index in 0..15 even for negative bytes, whose
        // shift carries the sign; byte -1 gives index 15 twice.
        byte[] bytes = {HEX_DIGITS[(i >> 4) & 0xf], HEX_DIGITS[i & 0xf]};
        buffer.append(new String(bytes));
    }

    public static void writeHexByte(OutputStream stream, byte flags) throws IOException {
        stream.write(HEX_DIGITS[(flags >> 4) & 0xf]);
        stream.write(HEX_DIGITS[flags & 0xf]);
    }
}
