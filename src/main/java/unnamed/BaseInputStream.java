/*
 * Data stream over a plain InputStream that a subclass can open again from the start: reads keep
 * the position, a backward seek reopens the source and skips forward, and setLittleEndian switches the
 * typed reads to little-endian order.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseInputStream implements DataStream {
    protected InputStream stream;
    protected long position;
    protected long length = -1L;
    private boolean littleEndian;
    private final byte[] buffer = new byte[8];

    protected BaseInputStream() {
    }

    protected BaseInputStream(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    /**
     * Opens the source again, so that the next read starts at position 0.
     */
    protected abstract void reopen();

    public abstract void open() throws IOException;

    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    public long getPosition() {
        return position;
    }

    private void readFully(int n) throws IOException {
        int done = 0;
        while (done < n) {
            int count = stream.read(buffer, done, n - done);
            if (count < 0) {
                throw new java.io.EOFException();
            }
            done += count;
        }
        position += n;
    }

    public byte readByte() throws IOException {
        int b = stream.read();
        if (b < 0) {
            throw new java.io.EOFException();
        }
        position++;
        return (byte) b;
    }

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong8());
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    public short readShort() throws IOException {
        readFully(2);
        return littleEndian ? LittleEndianCodec.readShort(buffer)
                : (short) (((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff));
    }

    public int readInt() throws IOException {
        readFully(4);
        return littleEndian ? LittleEndianCodec.readInt(buffer)
                : ((buffer[0] & 0xff) << 24) | ((buffer[1] & 0xff) << 16) | ((buffer[2] & 0xff) << 8) | (buffer[3] & 0xff);
    }

    private long readLong8() throws IOException {
        long hi = readInt() & 0xffffffffL;
        long lo = readInt() & 0xffffffffL;
        return littleEndian ? (lo << 32) | hi : (hi << 32) | lo;
    }

    public byte[] readBytes(int length) throws IOException {
        byte[] bytes = new byte[length];
        readInto(bytes, length);
        return bytes;
    }

    public int readChar() throws IOException {
        return readShort() & 0xffff;
    }

    public String readString(int length) throws IOException {
        // Stops at a zero byte or at the end of the stream, as RandomAccessReader does.
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int c = stream.read();
            if (c <= 0) {
                if (c == 0) {
                    position++;
                }
                break;
            }
            position++;
            s.append((char) c);
        }
        return s.toString();
    }

    /**
     * Reads four bytes as an unsigned int.
     */
    public long readLong() throws IOException {
        return readInt() & 0xffffffffL;
    }

    /**
     * origin 0 is the start, 1 the current position and 2 the end (when the length is known).
     */
    public void seek(long offset, int origin) {
        if (origin == 1) {
            offset += position;
        } else if (origin == 2) {
            offset += length;
        }
        try {
            if (offset < position) {
                reopen();
                position = 0;
            }
            while (position < offset) {
                long skipped = stream.skip(offset - position);
                if (skipped <= 0) {
                    if (stream.read() < 0) {
                        break;
                    }
                    skipped = 1;
                }
                position += skipped;
            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    public int readInto(byte[] buffer, int length) throws IOException {
        int done = 0;
        while (done < length) {
            int count = stream.read(buffer, done, length - done);
            if (count < 0) {
                break;
            }
            done += count;
        }
        position += done;
        return done == 0 && length > 0 ? -1 : done;
    }

    public void setLittleEndian(boolean littleEndian) {
        this.littleEndian = littleEndian;
    }

    public int read(byte[] buffer) throws IOException {
        return readInto(buffer, buffer.length);
    }
}
