/*
 * Converts between Java primitives and little-endian byte arrays, with index 0 holding the least
 * significant byte. Readers take bytes from index 0 or from a given offset and rely on Java's
 * array bounds checks. Writers always fill from index 0 and check the array length first. Bytes
 * past the written width are left untouched.
 */
package unnamed;

// Little-endian readers and writers for byte arrays
public class LittleEndianCodec extends ByteUtils {
    /**
     * Masking each shifted byte strips sign extension. The last term's long mask keeps bit 31
     * positive, so bytes FF FF FF FF give 4294967295, not -1.
     */
    public static final long readUnsignedInt(byte[] inp) {
        return (long) (inp[0] & 0xff)
                | (long) (inp[1] << 8 & 0xff00)
                | (long) (inp[2] << 16 & 0xff0000)
                | (inp[3] << 24 & 0xff000000L);
    }

    public static final int readUnsignedShort(byte[] inp) {
        return (inp[0] & 0xff)
                | (inp[1] << 8 & 0xff00);
    }

    /**
     * Bytes 4 to 7 are cast to long before shifting. An int shift by 32 or more would wrap modulo
     * 32 and land on the low bytes.
     */
    public static final long readLong(byte[] inp) {
        return (long) (inp[0] & 0xff)
                | (long) (inp[1] << 8 & 0xff00)
                | (long) (inp[2] << 16 & 0xff0000)
                | (inp[3] << 24 & 0xff000000L)
                | ((long) inp[4] << 32 & 0x000000ff00000000L)
                | ((long) inp[5] << 40 & 0x0000ff0000000000L)
                | ((long) inp[6] << 48 & 0x00ff000000000000L)
                | ((long) inp[7] << 56 & 0xff00000000000000L);
    }

    /**
     * The int mask on the top byte keeps its sign, so bytes FF FF FF FF give -1.
     */
    public static final int readInt(byte[] inp) {
        return (inp[0] & 0xff)
                | (inp[1] << 8 & 0xff00)
                | (inp[2] << 16 & 0xff0000)
                | (inp[3] << 24 & 0xff000000);
    }

    /**
     * Bytes 34 12 give 0x1234. The short cast makes FF FF read as -1, where readUnsignedShort
     * gives 65535.
     */
    public static final short readShort(byte[] inp) {
        return (short) ((inp[0] & 0xff)
                | (inp[1] << 8 & 0xff00));
    }

    public static final char readChar(byte[] inp) {
        return (char) readUnsignedShort(inp);
    }

    /**
     * Reinterprets the four bytes as IEEE 754 bits; no numeric conversion is done.
     */
    public static float readFloat(byte[] inp) {
        return Float.intBitsToFloat(readInt(inp));
    }

    public static double readDouble(byte[] inp) {
        return Double.longBitsToDouble(readLong(inp));
    }

    /**
     * The increments change only the local copy of offset. Callers must advance their own
     * position, here by 4.
     */
    public static final long readUnsignedIntAt(byte[] inp, int offset) {
        return ((inp[offset++] & 0xff)
                | (inp[offset++] << 8 & 0xff00)
                | (inp[offset++] << 16 & 0xff0000)
                | (inp[offset++] << 24 & 0xff000000L));
    }

    public static final int readUnsignedShortAt(byte[] inp, int offset) {
        return ((inp[offset++] & 0xff)
                | (inp[offset++] << 8 & 0xff00));
    }

    public static final long readLongAt(byte[] inp, int offset) {
        return ((inp[offset++] & 0xff)
                | (inp[offset++] << 8 & 0xff00)
                | (inp[offset++] << 16 & 0xff0000)
                | (inp[offset++] << 24 & 0xff000000L)
                | ((long) inp[offset++] << 32 & 0x000000ff00000000L)
                | ((long) inp[offset++] << 40 & 0x0000ff0000000000L)
                | ((long) inp[offset++] << 48 & 0x00ff000000000000L)
                | ((long) inp[offset++] << 56 & 0xff00000000000000L));
    }

    public static final int readIntAt(byte[] inp, int offset) {
        return (inp[offset++] & 0xff)
                | (inp[offset++] << 8 & 0xff00)
                | (inp[offset++] << 16 & 0xff0000)
                | (inp[offset++] << 24 & 0xff000000);
    }

    public static final short readShortAt(byte[] inp, int offset) {
        return (short) ((inp[offset++] & 0xff)
                | (inp[offset++] << 8 & 0xff00));
    }

    public static final char readCharAt(byte[] inp, int offset) {
        // Reads the same two bytes as readUnsignedShortAt, treated as an unsigned 16-bit char.
        return (char) readUnsignedShortAt(inp, offset);
    }

    public static void writeChar(char v, byte[] out) {
        writeShort((short) v, out);
    }

    public static void writeDouble(double v, byte[] out) {
        // Raw bits keep NaN payloads exactly as they are; nothing is normalised.
        long input = Double.doubleToRawLongBits(v);
        writeLong(input, out);
    }

    public static void writeFloat(float v, byte[] out) {
        int input = Float.floatToRawIntBits(v);
        writeInt(input, out);
    }

    /**
     * For example, 0x0102030405060708L is written as 08 07 06 05 04 03 02 01.
     */
    public static void writeLong(long input, byte[] out) {
        if (out.length < 8) {
            throw new ArrayIndexOutOfBoundsException("Buffer too small to write long value");
        }
        out[0] = (byte) (input & 0xff);
        // The arithmetic shift copies the sign bit in from the left, but the 0xff mask keeps only
        // the intended byte.
        out[1] = (byte) ((input >> 8) & 0xff);
        out[2] = (byte) ((input >> 16) & 0xff);
        out[3] = (byte) ((input >> 24) & 0xff);
        out[4] = (byte) ((input >> 32) & 0xff);
        out[5] = (byte) ((input >> 40) & 0xff);
        out[6] = (byte) ((input >> 48) & 0xff);
        out[7] = (byte) ((input >> 56) & 0xff);
    }

    /**
     * Bytes 34 12 result from 0x1234. The short is widened to int before shifting, which is
     * harmless because only the low 16 bits are kept.
     */
    public static void writeShort(short input, byte[] out) {
        if (out.length < 2) {
            throw new ArrayIndexOutOfBoundsException("Buffer too small to write short value");
        }
        out[0] = (byte) (input & 0xff);
        out[1] = (byte) ((input >> 8) & 0xff);
    }

    public static void writeInt(int input, byte[] out) {
        if (out.length < 4) {
            throw new ArrayIndexOutOfBoundsException("Buffer too small to write int value");
        }
        // Writes the same layout that readInt reads, so readInt after writeInt returns the
        // original value.
        out[0] = (byte) (input & 0xff);
        out[1] = (byte) ((input >> 8) & 0xff);
        out[2] = (byte) ((input >> 16) & 0xff);
        out[3] = (byte) ((input >> 24) & 0xff);
    }
}
