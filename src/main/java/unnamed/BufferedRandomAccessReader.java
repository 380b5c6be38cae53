package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * View of a window [offset, offset + size) of another DataStream. Positions are relative to the
 * start of the window.
 */
public class BufferedRandomAccessReader implements DataStream {

    private long baseOffset;
    private int length;
    private boolean littleEndian = true;

    private final byte[] scratch = new byte[8];

    private byte[] data;
    private int offset;

    private DataStream source;

    public BufferedRandomAccessReader(DataStream aDataSources, long anOffset, int aSize) throws DataException {
        this.length = aSize;

        // Large ranges are read through from the source, small ones are loaded into memory
        if (aSize >= 65536) {
            this.baseOffset = anOffset;
            this.source = aDataSources;
        } else {
            this.data = new byte[aSize];

            long lengthRead = 0;

            try {
                // Read failures are only logged here. They then fail the length check below,
                // because lengthRead stays 0.
                aDataSources.seek(anOffset, 0);
                lengthRead = aDataSources.read(this.data);
            } catch (DataFormatException2 e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            }

            if (lengthRead != this.length) {
                throw new DataException();
            }
        }
    }

    /**
     * Fills scratch with exactly aByteCount bytes, or throws when the window has fewer left.
     */
    private void requireBytes(int aByteCount) throws IOException {
        if (readInto(this.scratch, aByteCount) != aByteCount) {
            throw new IOException("Insufficient data for read");
        }
    }

    @Override
    public long getPosition() {
        // The position is within the window, not within the source.
        return this.offset;
    }

    @Override
    public void close() {
    }

    @Override
    public byte readByte() throws IOException {
        byte aByte = 0;

        if (this.offset >= this.length) {
            throw new EOFException();
        }

        if (this.data != null) {
            aByte = this.data[this.offset++];
        } else {
            byte[] buffer = new byte[1];

            if (read(buffer) != buffer.length) {
                throw new EOFException();
            }

            aByte = buffer[0];
        }

        return aByte;
    }

    @Override
    public byte[] readBytes(int aLength) throws IOException {
        return readBytesAt(this.offset, aLength);
    }

    @Override
    public double readDouble() throws IOException {
        requireBytes(8);
        return this.littleEndian ? LittleEndianCodec.readDouble(this.scratch) : ByteCodec.readDouble(this.scratch);
    }

    @Override
    public float readFloat() throws IOException {
        requireBytes(4);
        return this.littleEndian ? LittleEndianCodec.readFloat(this.scratch) : ByteCodec.readFloat(this.scratch);
    }

    @Override
    public int readInt() throws IOException {
        // Unlike readDouble and readFloat, a short read is not detected here; unread bytes stay
        // zero.
        byte[] buffer = new byte[4];
        read(buffer);
        return this.littleEndian ? LittleEndianCodec.readInt(buffer) : ByteCodec.readInt(buffer);
    }

    @Override
    public int readChar() throws IOException {
        byte[] buffer = new byte[2];
        read(buffer);
        return this.littleEndian ? LittleEndianCodec.readUnsignedShort(buffer) : ByteCodec.readUnsignedShort(buffer);
    }

    @Override
    public long readLong() throws IOException {
        // Reads only 4 bytes and returns them as an unsigned int widened to long.
        byte[] buffer = new byte[4];
        read(buffer);
        return (this.littleEndian ? LittleEndianCodec.readUnsignedInt(buffer) : ByteCodec.readUnsignedInt(buffer));
    }

    @Override
    public short readShort() throws IOException {
        byte[] buffer = new byte[2];
        read(buffer);
        return this.littleEndian ? LittleEndianCodec.readShort(buffer) : ByteCodec.readShort(buffer);
    }

    @Override
    public String readString(int aSize) throws IOException {
        // Each byte becomes one char (ISO-8859-1 style). Reading stops at a zero byte, at end of
        // data or after aSize chars. The zero byte is consumed.
        StringBuffer buffer = new StringBuffer();
        int count = 0;

        while (count < aSize) {
            try {
                short num = ByteUtils2.unsignedByteToShort(readByte());

                if (num != 0) {
                    buffer.append((char) num);
                    count++;
                } else {
                    break;
                }
            } catch (EOFException e) {
                break;
            }

        }

        return buffer.toString();
    }

    @Override
    public void seek(long anOffset, int aDirection) {
        // 0: from start, 1: relative to current position, 2: back from the end
        switch (aDirection) {
        case 0:
            break;
        case 1:
            anOffset += this.offset;
            break;
        // An offset larger than the length falls through to default and goes to 0. For example,
        // length 100 with offset 30 goes to 70.
        case 2:
            if (anOffset <= this.length) {
                anOffset = this.length - anOffset;
                break;
            }
        default:
            anOffset = 0L;
        }

        // The result is clamped to [0, length], so a seek never fails.
        anOffset = Math.max(0L, anOffset);
        this.offset = (int) Math.min(this.length, anOffset);
    }

    @Override
    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    @Override
    public int read(byte[] anArray) throws IOException {
        return readInto(anArray, anArray.length);
    }

    @Override
    public int readInto(byte[] target, int targetLength) throws IOException {
        int bytesRead = 0;

        if (this.offset < this.length) {
            if (this.data != null) {
                // The copy is cut at the end of the window. For example, length 10, offset 8 and 5
                // requested copies 2 bytes.
                int extractLength = Math.min(this.length - this.offset, targetLength);
                System.arraycopy(this.data, this.offset, target, 0, extractLength);
                bytesRead = extractLength;
                this.offset += bytesRead;
            } else {
                // The source is repositioned on every call, because it may be shared or moved by
                // others.
                try {
                    this.source.seek(this.offset + this.baseOffset, 0);
                } catch (DataFormatException2 e) {
                    throw new IOException(e);
                }

                int readReal = Math.min(this.length - this.offset, targetLength);
                bytesRead = this.source.readInto(target, readReal);
                this.offset += bytesRead;
            }
        }

        return bytesRead;
    }

    @Override
    public void open() {
        this.offset = 0;
    }

    public byte[] readBytesAt(long anOffset, int anLength) throws IOException {
        byte[] contents = null;

        // Returns null when the offset is at or past the end. Otherwise the array is trimmed to
        // the bytes left.
        if (anOffset < this.length) {
            seek(anOffset, 0);
            contents = new byte[Math.min(this.length - this.offset, anLength)];
            read(contents);
        }

        return contents;
    }
}
