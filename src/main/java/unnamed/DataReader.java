/*
 * Wraps an InputStream to read primitives, strings and arrays in little-endian order (the default)
 * or big-endian order. Multi-byte values are staged in an 8-byte scratch buffer by fillBuffer and
 * decoded by ByteReader5 or BigEndianCodec. bytesRead counts every consumed byte, so align can pad
 * to a boundary; reading the source directly elsewhere would throw that count off. Arrays and
 * strings carry a 4-byte count prefix, and the optional forms are preceded by a one-byte boolean
 * flag.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class DataReader {
    /**
     * Eight bytes, enough for a long or a double; it is reused by every fixed-width read.
     */
    private final byte[] scratch;
    private long bytesRead;
    private boolean littleEndian;
    private final InputStream source;

    public DataReader(final InputStream source) {
        this.scratch = new byte[8];
        this.littleEndian = true;
        this.source = source;
    }

    public DataReader(final InputStream source, final boolean littleEndian) {
        this.scratch = new byte[8];
        this.littleEndian = true;
        this.littleEndian = littleEndian;
        this.source = source;
    }

    private void fillBuffer(final int count) throws IOException {
        // The first bulk read is capped at the buffer size. If it returns fewer bytes, the loop
        // tops up one byte at a time; for count 4 with 3 bytes returned, one more byte fills
        // scratch[3]. bytesRead is added only after the full count arrives.
        int filled = this.source.read(this.scratch, 0, Math.min(count, this.scratch.length));
        if (filled == count) {
            this.bytesRead += count;
            return;
        }
        // A negative result means the stream was already at its end, so control falls through to
        // the EOFException.
        if (filled >= 0) {
            while (filled < count) {
                final int read = this.source.read();
                if (read < 0) {
                    throw new EOFException();
                }
                this.scratch[filled] = (byte) read;
                ++filled;
            }
            this.bytesRead += count;
            return;
        }
        throw new EOFException();
    }

    public final String readFixedString(final int length) throws IOException {
        final StringBuilder sb = new StringBuilder();
        boolean appending = true;
        // Always consumes exactly length chars (2 bytes each) so the stream position stays fixed,
        // but drops everything from the first NUL on. For length 4 and chars a, b, NUL, c, the
        // result is "ab".
        for (int i = 0; i < length; ++i) {
            final char ch = this.readChar();
            if (ch == '\0') {
                appending = false;
            }
            if (appending) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public final String readNullTerminatedUtf8() throws IOException {
        return this.readNullTerminatedString("UTF8");
    }

    public final String readOptionalString() throws IOException {
        // readBoolean treats any byte above zero as true. At end of stream source.read() gives -1,
        // so the flag reads as false instead of throwing.
        return this.readBoolean() ? this.readString() : null;
    }

    public final String readOptionalUtf8String() throws IOException {
        return this.readBoolean() ? this.readNullTerminatedUtf8() : null;
    }

    public final String[] readOptionalStringArray() throws IOException {
        if (!this.readBoolean()) {
            return null;
        }
        // Each entry carries its own flag, so array elements may be null. A zero or negative count
        // yields an empty array.
        int count = this.readInt();
        final ArrayList<String> list = new ArrayList<String>();
        while (count-- > 0) {
            list.add(this.readOptionalString());
        }
        return list.toArray(new String[list.size()]);
    }

    public final byte[] readByteArray() throws IOException {
        byte[] array = null;
        // A count of zero or less returns null, not an empty array. Data is copied in chunks of at
        // most 8192 bytes so a large declared count does not allocate its full size before the
        // bytes arrive; count 20000 is read as 8192, 8192 and 3616.
        final int count = this.readInt();
        if (count > 0) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] chunk = new byte[Math.min(count, 8192)];
            int remaining = count;
            while (remaining > 0) {
                final int n = Math.min(remaining, chunk.length);
                this.read(chunk, 0, n);
                out.write(chunk, 0, n);
                remaining -= n;
            }
            array = out.toByteArray();
        }
        return array;
    }

    public final float[] readFloatArray() throws IOException {
        float[] array = null;
        final int count = this.readInt();
        if (count > 0) {
            // Starts at most 1024 slots and doubles as needed, capped at count. For count 3000 the
            // sizes go 1024, 2048, 3000. The long arithmetic keeps the doubling from overflowing
            // int.
            float[] values = new float[Math.min(count, 1024)];
            for (int i = 0; i < count; ++i) {
                if (i == values.length) {
                    values = Arrays.copyOf(values, (int) Math.min((long) count, values.length * 2L));
                }
                values[i] = this.readFloat();
            }
            array = values;
        }
        return array;
    }

    public final char[] readCharArray() throws IOException {
        char[] array = null;
        final int count = this.readInt();
        // Returns null for a zero or negative count. Each char takes two bytes in the current byte
        // order.
        if (count > 0) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; ++i) {
                sb.append(this.readChar());
            }
            array = sb.toString().toCharArray();
        }
        return array;
    }

    /**
     * Widened to long so the full unsigned 32-bit range fits.
     */
    public final long readUInt32() throws IOException {
        this.fillBuffer(4);
        if (this.littleEndian) {
            return LittleEndianCodec.readUnsignedInt(this.scratch);
        }
        return BigEndianCodec.readUnsignedInt(this.scratch);
    }

    public final int readUInt16() throws IOException {
        this.fillBuffer(2);
        if (this.littleEndian) {
            return LittleEndianCodec.readUnsignedShort(this.scratch);
        }
        return BigEndianCodec.readUnsignedShort(this.scratch);
    }

    public final void readChars(final char[] array) throws IOException {
        for (int i = 0; i < array.length; ++i) {
            array[i] = this.readChar();
        }
    }

    public final void readShorts(final short[] array) throws IOException {
        for (int i = 0; i < array.length; ++i) {
            array[i] = this.readShort();
        }
    }

    public void align(final int alignment) throws IOException {
        // Example: with bytesRead 10 and alignment 4, the remainder is 2, so 2 bytes are read into
        // scratch and discarded, bringing bytesRead to 12.
        final int remainder = (int) this.bytesRead % alignment;
        if (remainder > 0) {
            this.fillBuffer(alignment - remainder);
        }
    }

    public final int readUnsignedShort() throws IOException {
        this.fillBuffer(2);
        if (this.littleEndian) {
            return LittleEndianCodec.readUnsignedShort(this.scratch);
        }
        return BigEndianCodec.readUnsignedShort(this.scratch);
    }

    public final long getBytesRead() {
        return this.bytesRead;
    }

    public final int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }

    public final int read(final byte[] array, final int offset, final int length) throws IOException {
        int i;
        int read;
        // Loops because InputStream.read may return fewer bytes than asked. It returns length on
        // success and throws EOFException if the stream ends early.
        for (i = 0; i < length; i += read) {
            read = this.source.read(array, offset + i, length - i);
            if (read < 0) {
                throw new EOFException();
            }
        }
        this.bytesRead += i;
        return i;
    }

    public final boolean readBoolean() throws IOException {
        // Counted even when the stream is at its end.
        ++this.bytesRead;
        return this.source.read() > 0;
    }

    public final byte readByte() throws IOException {
        ++this.bytesRead;
        return (byte) this.source.read();
    }

    public final char readChar() throws IOException {
        this.fillBuffer(2);
        if (this.littleEndian) {
            return LittleEndianCodec.readChar(this.scratch);
        }
        return BigEndianCodec.readChar(this.scratch);
    }

    public final double readDouble() throws IOException {
        this.fillBuffer(8);
        if (this.littleEndian) {
            return LittleEndianCodec.readDouble(this.scratch);
        }
        return BigEndianCodec.readDouble(this.scratch);
    }

    public final float readFloat() throws IOException {
        this.fillBuffer(4);
        if (this.littleEndian) {
            return LittleEndianCodec.readFloat(this.scratch);
        }
        return BigEndianCodec.readFloat(this.scratch);
    }

    public final int readInt() throws IOException {
        this.fillBuffer(4);
        if (this.littleEndian) {
            return LittleEndianCodec.readInt(this.scratch);
        }
        return BigEndianCodec.readInt(this.scratch);
    }

    public final long readLong() throws IOException {
        this.fillBuffer(8);
        if (this.littleEndian) {
            return LittleEndianCodec.readLong(this.scratch);
        }
        return BigEndianCodec.readLong(this.scratch);
    }

    public final short readShort() throws IOException {
        this.fillBuffer(2);
        if (this.littleEndian) {
            return LittleEndianCodec.readShort(this.scratch);
        }
        return BigEndianCodec.readShort(this.scratch);
    }

    public final String readString() throws IOException {
        // The prefix counts chars, not bytes, so a length of 3 consumes 4 + 6 bytes. A negative
        // length throws IOException, and zero gives an empty string.
        this.fillBuffer(4);
        int length;
        if (this.littleEndian) {
            length = LittleEndianCodec.readInt(this.scratch);
        } else {
            length = BigEndianCodec.readInt(this.scratch);
        }
        if (length < 0) {
            throw new IOException("Invalid string length: " + length);
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; ++i) {
            this.fillBuffer(2);
            char ch;
            if (this.littleEndian) {
                ch = LittleEndianCodec.readChar(this.scratch);
            } else {
                ch = BigEndianCodec.readChar(this.scratch);
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    public final String readNullTerminatedString(final String charsetName) throws IOException {
        // The buffer starts at 256 bytes and doubles just before a write would overflow it. The
        // terminating zero is not stored; continue jumps to the loop test, which then ends. For
        // bytes 'h', 'i', 0 this gives n = 2 and "hi".
        byte[] array = new byte[256];
        int n = 0;
        byte current;
        do {
            if (n >= array.length) {
                final byte[] grown = new byte[array.length * 2];
                System.arraycopy(array, 0, grown, 0, array.length);
                array = grown;
            }
            final int value = this.source.read();
            ++this.bytesRead;
            if (value < 0) {
                throw new EOFException();
            }
            current = (byte) value;
            if (current == 0) {
                continue;
            }
            array[n++] = current;
        } while (current != 0);
        return new String(array, 0, n, charsetName);
    }
}
