/*
 * Writes binary data as hexadecimal text to an output stream, two digits a byte and 64 digits a line, for the body of a PostScript hex string. The compression mode is kept for the caller; the data itself is written as given.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class RecordEncoder {
    private static final byte[] HEX = "0123456789ABCDEF".getBytes();

    private final OutputStream out;
    private final byte[] line = new byte[65];
    private int used;
    private long position;
    private int compression;

    public RecordEncoder(OutputStream out) {
        this.out = out;
    }

    public void setCompression(int compression) {
        this.compression = compression;
    }

    public int getCompression() {
        return compression;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public void writeByte(byte b) throws IOException {
        line[used++] = HEX[(b >> 4) & 0xF];
        line[used++] = HEX[b & 0xF];
        position++;
        if (used >= 64) {
            flushLine();
        }
    }

    public void writeBytes(byte[] data, int compressionMode) throws IOException {
        for (int i = 0; i < data.length; i++) {
            writeByte(data[i]);
        }
    }

    /** Each int as four bytes, high byte first. */
    public void writeInts(int[] data, int compressionMode) throws IOException {
        for (int i = 0; i < data.length; i++) {
            int v = data[i];
            writeByte((byte) (v >>> 24));
            writeByte((byte) (v >>> 16));
            writeByte((byte) (v >>> 8));
            writeByte((byte) v);
        }
    }

    /** Copies bodyLength bytes of the reader. */
    public void writeRecord(ByteReader header, int bodyLength) throws IOException {
        byte[] body = new byte[bodyLength];
        int n = header.read(body);
        for (int i = 0; i < n; i++) {
            writeByte(body[i]);
        }
    }

    /** Ends the current line of digits. */
    public void writeSeparator() throws IOException {
        flushLine();
        out.write('\n');
    }

    public void flush() throws IOException {
        flushLine();
        out.flush();
    }

    private void flushLine() throws IOException {
        if (used > 0) {
            if (used >= 64) {
                line[used++] = '\n';
            }
            out.write(line, 0, used);
            used = 0;
        }
    }
}
