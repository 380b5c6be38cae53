/*
 * Decodes Base64 text, given as bytes, into the bytes it encodes, using lookup tables built once
 * in the static initializer. decode filters the input through stripInvalid, which keeps only
 * alphabet characters and '='. It then turns each 4-character block into up to 3 bytes, and
 * padding in the last block shortens the output.
 */
package unnamed;

public class Base642 {
    static final byte[] lineSeparator = "\r\n".getBytes();

    /**
     * Maps a character code to its 6-bit value, or to -1 outside the alphabet; callers index it
     * only with non-negative bytes.
     */
    private static byte[] decodeTable = new byte[0xFF]; // Base64 decode table
    private static byte[] encodeTable = new byte[0x40]; // Base64 encode table

    static {
        int i;

        for (i = 0; i < 0xFF; i++)
            decodeTable[i] = -1;
        for (i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');
        for (i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);
        for (i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++)
            encodeTable[i] = (byte) ('A' + i);

        int j = 0;
        for (i = 26; i <= 51; i++, j++)
            encodeTable[i] = (byte) ('a' + j);

        for (i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (byte) ('0' + j);

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    // True for the padding character or any character of the decode table
    private static boolean isBase64Char(byte b) {
        // The b >= 0 test keeps negative bytes, such as those of non-ASCII input, from being used
        // as a table index.
        if (b == '=' || (b >= 0 && decodeTable[b] != -1))
            return true;
        else
            return false;
    }

    public static byte[] decode(byte[] data) {
        byte[] nd = stripInvalid(data);
        int finalLength;
        if (nd.length != 0) {
            int nBlock = nd.length / 4;    // Count of 4-character blocks

            // Steps back over trailing '=' so that finalLength counts data characters only; input
            // made of nothing but '=' yields an empty array.
            for (finalLength = nd.length; finalLength > 0; finalLength--) {// Find real length
                if (nd[finalLength - 1] != '=')
                    break;
            }
            if (finalLength == 0) {
                return new byte[0];
            }
            // Each block yields one byte fewer than its data characters: "abcd" gives 4 - 1 = 3
            // bytes, "abc=" gives 3 - 1 = 2 and "ab==" gives 2 - 1 = 1.
            byte out[] = new byte[finalLength - nBlock];   // Size of output

            int j = 0;
            for (int i = 0; i < nBlock; i++) {
                int offset = i * 4;
                byte b0 = nd[offset + 2];
                byte b1 = nd[offset + 3];
                byte d0 = decodeTable[nd[offset]];
                byte d1 = decodeTable[nd[offset + 1]];

                // Padding at the third position leaves 12 bits and so one byte; padding only at
                // the fourth leaves 18 bits and two bytes; leftover low bits are dropped.
                if (b0 == '=' || b1 == '=') {
                    if (b0 == '=') {
                        out[j] = (byte) (d0 << 2 | d1 >> 4);          // Case : 1
                    } else if (b1 == '=') {
                        byte d2 = decodeTable[b0];
                        out[j] = (byte) (d0 << 2 | d1 >> 4);                                           // Case : 2
                        out[j + 1] = (byte) ((d1 & 0x0F) << 4 | d2 >> 2 & 0x0F);
                    }
                } else {
                    byte d2 = decodeTable[b0];
                    byte d3 = decodeTable[b1];
                    out[j] = (byte) (d0 << 2 | d1 >> 4);                 // Case : 0
                    out[j + 1] = (byte) ((d1 & 0x0F) << 4 | d2 >> 2 & 0x0F);
                    out[j + 2] = (byte) (d2 << 6 | d3);
                }

                j += 3;
            }
            return out;
        } else {
            return new byte[0];
        }
    }

    static byte[] stripInvalid(byte[] source) {
        // temp is sized for keeping every byte; deletions counts the bytes kept and is the next
        // write index, and the final copy trims the result to that count.
        byte[] temp = new byte[source.length];
        int deletions = 0;
        for (int i = 0; i < source.length; i++) {
            if (isBase64Char(source[i])) {
                temp[deletions] = source[i];
                deletions++;
            }
        }
        byte[] out = new byte[deletions];
        System.arraycopy(temp, 0, out, 0, deletions);
        return out;
    }


}
