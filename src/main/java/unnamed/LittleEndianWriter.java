/*
 * Writes a TrueType font file for ByteAlignedWriter straight to an output stream: writeInt puts a
 * 16-bit and writeLong a 32-bit value, high byte first as the font format stores them; start and
 * finish mark nothing in plain binary output.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public class LittleEndianWriter implements StreamSink {
    private final DataOutputStream out;

    public LittleEndianWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeInt(int value) throws IOException {
        out.writeShort(value);
    }

    public void writeLong(long value) throws IOException {
        out.writeInt((int) value);
    }

    public void writeStream(DataStream ref, int length) throws IOException {
        byte[] b = ref.readBytes(length);
        if (b.length < length) {
            throw new EOFException();
        }
        out.write(b, 0, length);
    }

    /** length is a byte count: length/4 whole ints are written. */
    public void writeInts(int[] values, int length) throws IOException {
        for (int i = 0; i < length / 4; i++) {
            out.writeInt(values[i]);
        }
    }

    public void writeBytes(byte[] data, int length) throws IOException {
        out.write(data, 0, length);
    }

    public void beginWriting() throws IOException {
    }

    public void start() throws IOException {
    }

    public void finish() throws IOException {
        out.flush();
    }
}
