package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinaryReader {
    private byte[] data;
    private int position;
    private boolean bigEndian;

    public BinaryReader(InputStream stream) throws IOException {
        this(stream, true);
    }

    /**
     * Reads the whole stream into memory and closes it, so all reads work on this copy from
     * position 0; the one-argument constructor uses big-endian order.
     */
    public BinaryReader(InputStream stream, boolean bigEndian) throws IOException {
        this.bigEndian = bigEndian;
        byte[] chunk = new byte[512];
        ByteArrayOutputStream collected = new ByteArrayOutputStream();

        int read;
        do {
            read = stream.read(chunk);
            if (read > 0) {
                collected.write(chunk, 0, read);
            }
        } while (read != -1);

        stream.close();
        this.data = collected.toByteArray();
        collected.close();
    }

    public String readStringAt(int offset) {
        this.seek(offset);
        return this.readCString();
    }

    /**
     * Gives the byte as 0 to 255, so 0xFF becomes 255.
     */
    public short readUnsignedByte() {
        short value = (short) this.data[this.position++];
        if (value < 0) {
            value = (short) (value + 256);
        }

        return value;
    }

    public short[] readShortsAt(int offset, int count) {
        this.seek(offset);
        return this.readShorts(count);
    }

    /**
     * Each element comes from a single unsigned byte, so count elements advance the position by
     * count bytes.
     */
    public short[] readShorts(int count) {
        short[] values = new short[count];

        for (int index = 0; index < count; ++index) {
            values[index] = this.readUnsignedByte();
        }

        return values;
    }

    public byte readByte() {
        return this.data[this.position++];
    }

    /** The next count bytes as they stand; reading past the end of data throws. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        System.arraycopy(this.data, this.position, bytes, 0, count);
        this.position += count;
        return bytes;
    }

    public byte[] readCBytesAt(int offset) {
        this.seek(offset);
        return this.readCBytes();
    }

    public int readUnsignedShort() {
        int value = this.bigEndian ? BigEndianCodec.readUnsignedShortAt(this.data, this.position) : LittleEndianCodec.readUnsignedShortAt(this.data, this.position);
        this.position += 2;
        return value;
    }

    public short readShort() {
        short value = this.bigEndian ? BigEndianCodec.readShortAt(this.data, this.position) : LittleEndianCodec.readShortAt(this.data, this.position);
        this.position += 2;
        return value;
    }

    public long readUnsignedInt() {
        long value = this.bigEndian ? BigEndianCodec.readUnsignedIntAt(this.data, this.position) : LittleEndianCodec.readUnsignedIntAt(this.data, this.position);
        this.position += 4;
        return value;
    }

    /**
     * No bounds check here; a later readByte past the end of data throws
     * ArrayIndexOutOfBoundsException.
     */
    public void skip(long count) {
        this.position = (int) ((long) this.position + count);
    }

    public int readInt() {
        int value = this.bigEndian ? BigEndianCodec.readIntAt(this.data, this.position) : LittleEndianCodec.readIntAt(this.data, this.position);
        this.position += 4;
        return value;
    }

    public long readLong() {
        long value = this.bigEndian ? BigEndianCodec.readLongAt(this.data, this.position) : LittleEndianCodec.readLongAt(this.data, this.position);
        this.position += 8;
        return value;
    }

    public char readChar() {
        char value = this.bigEndian ? BigEndianCodec.readCharAt(this.data, this.position) : LittleEndianCodec.readCharAt(this.data, this.position);
        this.position += 2;
        return value;
    }

    public void seek(int offset) {
        this.position = offset;
    }

    /**
     * data is null after this, so any further read throws NullPointerException.
     */
    public void close() {
        this.position = 0;
        this.data = null;
    }

    /**
     * Reads two-byte chars in the reader's byte order up to a zero char, which is consumed but not
     * added; without a zero char, reading runs past the end and throws.
     */
    public String readCString() {
        StringBuffer buffer = new StringBuffer();

        for (char c = this.readChar(); c != 0; c = this.readChar()) {
            buffer.append(c);
        }

        return buffer.toString();
    }

    /**
     * Like readCString but one byte at a time; the zero byte is consumed and left out.
     */
    public byte[] readCBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        for (byte b = this.readByte(); b != 0; b = this.readByte()) {
            out.write(b);
        }

        return out.toByteArray();
    }
}
