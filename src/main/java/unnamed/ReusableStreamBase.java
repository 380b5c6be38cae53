/*
 * Reads binary values from an InputStream that can be opened again from its start, as a
 * ByteReader. Values are big-endian unless setSwapBytes(true) asks for swapped (little-endian)
 * bytes. Forward seeks skip bytes; a seek back reopens the stream and skips from its start.
 * readLong returns the position, readVarInt an unsigned short and readVarLong an unsigned int.
 * Subclasses supply the stream: open sets it and the position to 0, reopen closes and opens it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ReusableStreamBase implements ByteReader {
    protected InputStream stream;
    protected long position;
    /**
     * Length of the data, or -1 when it is not known; seeks from the end need it.
     */
    protected long length = -1;
    private boolean swapBytes;

    protected ReusableStreamBase() {
    }

    protected ReusableStreamBase(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    protected abstract void reopen();

    public abstract void open() throws IOException;

    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    private int next() throws IOException, EndOfDataException {
        int b = stream.read();
        if (b < 0) {
            throw new EndOfDataException();
        }
        position++;
        return b;
    }

    private long readValue(int size) throws IOException, EndOfDataException {
        long value = 0;
        for (int i = 0; i < size; i++) {
            long b = next();
            value = swapBytes ? value | (b << (8 * i)) : (value << 8) | b;
        }
        return value;
    }

    @Override
    public long readLong() {
        return position;
    }

    @Override
    public byte readByte() throws IOException {
        int b = stream.read();
        if (b >= 0) {
            position++;
        }
        return (byte) b;
    }

    @Override
    public double readDouble() throws IOException, EndOfDataException {
        return Double.longBitsToDouble(readValue(8));
    }

    @Override
    public byte[] readBytes(int count) throws IOException {
        byte[] dst = new byte[count];
        readFully(dst);
        return dst;
    }

    @Override
    public float readFloat() throws IOException, EndOfDataException {
        return Float.intBitsToFloat((int) readValue(4));
    }

    /**
     * Reads up to maxLength bytes as characters, stopping after a zero byte or at the end.
     */
    @Override
    public String readString(int maxLength) throws IOException {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < maxLength; i++) {
            int read = stream.read();
            if (read <= 0) {
                if (read == 0) {
                    position++;
                }
                break;
            }
            position++;
            buffer.append((char) read);
        }
        return buffer.toString();
    }

    @Override
    public short readShort() throws IOException, EndOfDataException {
        return (short) readValue(2);
    }

    @Override
    public int readInt() throws IOException, EndOfDataException {
        return (int) readValue(4);
    }

    /**
     * Origin 0 seeks from the start, 1 from the current position and 2 from the end.
     */
    @Override
    public void seekTo(long offset, int origin) {
        long target = origin == 0 ? offset : origin == 1 ? position + offset : length + offset;
        try {
            if (target < position) {
                reopen();
                position = 0;
            }
            while (position < target) {
                long skipped = stream.skip(target - position);
                if (skipped <= 0) {
                    if (stream.read() < 0) {
                        break;
                    }
                    skipped = 1;
                }
                position += skipped;
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    @Override
    public int readVarInt() throws IOException, EndOfDataException {
        return (int) readValue(2);
    }

    @Override
    public long readVarLong() throws IOException, EndOfDataException {
        return readValue(4);
    }

    @Override
    public int readPartial(byte[] dst, int count) throws IOException {
        int r = stream.read(dst, 0, count);
        if (r > 0) {
            position += r;
        }
        return r;
    }

    @Override
    public void setSwapBytes(boolean swapBytes) {
        this.swapBytes = swapBytes;
    }

    /**
     * Fills dst as far as the stream allows and returns the number of bytes read, or -1 at the
     * end.
     */
    @Override
    public int readFully(byte[] dst) throws IOException {
        int total = 0;
        while (total < dst.length) {
            int r = stream.read(dst, total, dst.length - total);
            if (r < 0) {
                break;
            }
            total += r;
        }
        position += total;
        return total == 0 && dst.length > 0 ? -1 : total;
    }
}
