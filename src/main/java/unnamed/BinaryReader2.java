/*
 * Random-access reader of little-endian binary data. Subclasses give readByte(int), the unsigned
 * byte at an offset (a compound file, or one of its streams through the sector chain); all wider
 * values and strings are built on it. size is the length of the data in bytes.
 */
package unnamed;

public abstract class BinaryReader2 {
    public int size;

    public abstract int readByte(int n);

    public int toSectorOffset(int n) {
        return n;
    }

    public int readUnsignedByte(int n) {
        return readByte(n) & 0xFF;
    }

    public int getUnsignedByte(int n) {
        return readByte(n) & 0xFF;
    }

    public int getUByte(int n) {
        return readByte(n) & 0xFF;
    }

    public int getByte(int n) {
        return (byte) readByte(n);
    }

    public int readUnsignedShort(int n) {
        return (readByte(n) & 0xFF) | ((readByte(n + 1) & 0xFF) << 8);
    }

    public int getUShort(int n) {
        return readUnsignedShort(n);
    }

    public int getUnsignedShort(int n) {
        return readUnsignedShort(n);
    }

    public int getShort(int n) {
        return (short) readUnsignedShort(n);
    }

    public int readShort(int n) {
        return (short) readUnsignedShort(n);
    }

    public int getInt(int n) {
        return readUnsignedShort(n) | (readUnsignedShort(n + 2) << 16);
    }

    public int readInt(int n) {
        return getInt(n);
    }

    public long getLong(int n) {
        return (getInt(n) & 0xFFFFFFFFL) | ((long) getInt(n + 4) << 32);
    }

    public long readLong(int n) {
        return getLong(n);
    }

    public double readDouble(int n) {
        return Double.longBitsToDouble(getLong(n));
    }

    /** len one-byte characters from offset n. */
    public String getString(int n, int len) {
        StringBuffer sb = new StringBuffer(len > 0 ? len : 0);
        for (int i = 0; i < len; i++) {
            sb.append((char) readUnsignedByte(n + i));
        }
        return sb.toString();
    }

    public String readString(int n, int len) {
        return getString(n, len);
    }

    public String readAsciiString(int n, int len) {
        return getString(n, len);
    }

    /** One-byte characters up to a zero byte. */
    public String readCString(int n) {
        return readCStringLimited(n, size > n ? size - n : Integer.MAX_VALUE);
    }

    /** One-byte characters up to a zero byte, at most max of them. */
    public String readCStringLimited(int n, int max) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < max; i++) {
            int c = readUnsignedByte(n + i);
            if (c == 0) {
                break;
            }
            sb.append((char) c);
        }
        return sb.toString();
    }

    /** len UTF-16LE characters from offset n. */
    public String readWideString(int n, int len) {
        StringBuffer sb = new StringBuffer(len > 0 ? len : 0);
        for (int i = 0; i < len; i++) {
            sb.append((char) readUnsignedShort(n + 2 * i));
        }
        return sb.toString();
    }

    /** UTF-16LE characters up to a zero one, at most max of them. */
    public String readWideStringLimited(int n, int max) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < max; i++) {
            int c = readUnsignedShort(n + 2 * i);
            if (c == 0) {
                break;
            }
            sb.append((char) c);
        }
        return sb.toString();
    }

    public String readWideCString(int n) {
        return readWideStringLimited(n, size > n ? (size - n) / 2 : Integer.MAX_VALUE);
    }

    public void copyBytesTo(int n, byte[] dest, int off, int len) {
        for (int i = 0; i < len; i++) {
            dest[off + i] = (byte) readByte(n + i);
        }
    }

    /** Writes len bytes from offset n to the debug log, sixteen a line. */
    public void hexDump(int n, int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i % 16 == 0) {
                if (sb.length() > 0) {
                    DebugLog2.log(2, "%s\n", sb.toString());
                }
                sb.setLength(0);
                sb.append(Integer.toHexString(n + i)).append(':');
            }
            sb.append(' ').append(Integer.toHexString(readUnsignedByte(n + i) | 0x100).substring(1));
        }
        if (sb.length() > 0) {
            DebugLog2.log(2, "%s\n", sb.toString());
        }
    }

    public void dump(int n, int len) {
        hexDump(n, len);
    }

    /** The base offset of the story being read (a header or footer), and the bases it replaced. */
    public int baseOffset;
    private final java.util.Stack<Integer> savedOffsets = new java.util.Stack<Integer>();

    public void pushOffset(int n) {
        savedOffsets.push(baseOffset);
        baseOffset = n;
    }

    public void popOffset() {
        baseOffset = savedOffsets.isEmpty() ? 0 : savedOffsets.pop();
    }
}
