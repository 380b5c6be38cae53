/*
 * Turns a byte into two hex digits, high nibble first, for a StringBuffer or a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class HexUtil {
    private static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public static void appendHex(StringBuffer toAppendTo, byte b) {
        // Shift binds tighter than &, so this reads as 0xF & (b >> 4), and the mask drops the sign
        // bits; for example, b = -1 gives indices 15 and 15.
        byte[] outbuf = new byte[]{HEX_DIGITS[0xF & b >> 4], HEX_DIGITS[0xF & b]};
        toAppendTo.append(new String(outbuf));
    }

    public static void writeHex(OutputStream out, byte b) throws IOException {
        out.write(HEX_DIGITS[0xF & b >> 4]);
        out.write(HEX_DIGITS[0xF & b]);
    }
}
