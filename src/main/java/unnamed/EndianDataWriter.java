/*
 * Serializes primitives, strings and arrays to an OutputStream, choosing LittleEndianCodec or
 * ByteCodec for each value by the littleEndian flag set at construction, which is little-endian
 * unless told otherwise. Each primitive is encoded into the 8-byte scratch array, and then its
 * leading 1, 2, 4 or 8 bytes are written. The composite writers build on these: arrays and strings
 * are prefixed with a writeInt count, and nullable strings with a boolean byte. pushOutput and
 * popOutput send all writes to another stream and later restore the previous one, in
 * last-in-first-out order. writeStream copies a whole DataStream through a lazily allocated 8 KB
 * buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

/**
 * Writes primitive data types to an output stream in a specified endian format.
 * <p>
 * Reuses a single 8-byte scratch buffer for primitive encoding, so the writer is NOT thread-safe:
 * each thread must use its own instance.
 */
public class EndianDataWriter {

    /**
     * Allocated by getBuffer on first use and kept for later writeStream calls.
     */
    private byte[] buffer;

    private final byte[] scratch = new byte[8];

    /**
     * Raw type, so popOutput casts each element back to OutputStream.
     */
    private final Stack streamStack = new Stack();

    private boolean littleEndian = true;

    private OutputStream output;

    private final Indexed versionSource;

    public EndianDataWriter(OutputStream outputStream) {
        this(outputStream, null);
    }

    public EndianDataWriter(OutputStream outputStream, Indexed versionSource) {
        this.output = outputStream;
        this.versionSource = versionSource;
    }

    public EndianDataWriter(OutputStream outputStream, boolean isLittleEndian) {
        this(outputStream, isLittleEndian, null);
    }

    public EndianDataWriter(OutputStream outputStream, boolean isLittleEndian,
            Indexed versionSource) {
        this.littleEndian = isLittleEndian;
        this.output = outputStream;
        this.versionSource = versionSource;
    }

    private byte[] getBuffer() {
        if (buffer == null) {
            buffer = new byte[8192];
        }
        return buffer;
    }

    public void pushOutput(OutputStream newOutput) {
        streamStack.push(output);
        output = newOutput;
    }

    public final void writeStream(DataStream stream) throws IOException {
        try {
            // The position is saved so that the copy, which starts from seek(0, 0), leaves the
            // stream where the caller had it; if reading fails, the restore is skipped.
            long savedPosition = stream.getPosition();
            stream.seek(0, 0);
            byte[] buf = getBuffer();
            int read;
            // Copies until read returns zero or less, writing only the count actually read each
            // time.
            for (read = stream.read(buf); read > 0; read = stream.read(buf)) {
                output.write(buf, 0, read);
            }
            stream.seek(savedPosition, 0);
        } catch (Exception e) {
            // The stream passes its format exceptions on unchecked; they are logged and rethrown
            // as IOException carrying only the message, so callers handle a single exception type.
            if (e instanceof IOException) throw (IOException) e;
            Logger2.logException(e);
            throw new IOException(e.getMessage());
        }
    }

    public final void writeFixedString(String value, int fixedLength) throws IOException {
        // Longer strings are cut to fixedLength and shorter ones are padded with zero shorts: "ab"
        // with length 4 gives two chars and two zero shorts, 8 bytes in all.
        int i = Math.min(value.length(), fixedLength);
        for (int j = 0; j < i; j++) {
            writeChar(value.charAt(j));
        }

        while (i < fixedLength) {
            writeShort(0);
            i++;
        }
    }

    public final void writeLongAsInt(long value) throws IOException {
        // Keeps only the low 32 bits: 4294967301L (2^32 + 5) is written as 5, and 4294967295L as
        // the int -1.
        writeInt((int) (value & 4294967295L));
    }

    public final void writeCString(String str) throws IOException {
        // There is no length prefix, so a reader finds the end by the zero byte that follows the
        // UTF-8 bytes.
        writeEncoded(str, "UTF8");
        writeByte(0);
    }

    public final void writeNullableString(String str) throws IOException {
        // The one-byte flag, 1 for present and 0 for null, lets a reader tell null apart from an
        // empty string.
        if (str != null) {
            writeBoolean(true);
            writeString(str);
        } else {
            writeBoolean(false);
        }
    }

    public final void writeChar(char value) throws IOException {
        if (littleEndian) {
            LittleEndianCodec.writeChar(value, scratch);
        } else {
            ByteCodec.writeChar(value, scratch);
        }
        output.write(scratch, 0, 2);
    }

    public final void writeNullableCString(String str) throws IOException {
        if (str != null) {
            writeBoolean(true);
            writeCString(str);
        } else {
            writeBoolean(false);
        }
    }

    public final void writeByteArray(byte[] value) throws IOException {
        // Null and empty arrays both become a zero length with no data, so a reader gets the same
        // result for either.
        int length = value != null ? value.length : 0;

        writeInt(length);
        if (length > 0) {
            write(value);
        }
    }

    public final void writeCharArray(char[] value) throws IOException {
        int length = value != null ? value.length : 0;

        writeInt(length);

        for (int i = 0; i < length; i++) {
            writeChar(value[i]);
        }
    }

    public final void writeEncoded(String str, String charsetName) throws IOException {
        byte[] encoded = str.getBytes(charsetName);

        write(encoded);
    }

    public OutputStream popOutput() {
        OutputStream current = output;

        // Stack throws EmptyStackException when no pushOutput is pending; the returned stream is
        // handed back without being closed.
        output = (OutputStream) streamStack.pop();

        return current;
    }

    public final void writeFloatArray(float[] values) throws IOException {
        int length = values != null ? values.length : 0;

        writeInt(length);
        for (int i = 0; i < length; i++) {
            writeFloat(values[i]);
        }
    }

    /**
     * Writes a byte array without writing the length
     */
    public final void write(byte[] value) throws IOException {
        output.write(value);
    }

    public final void write(byte[] value, int offset, int len) throws IOException {
        output.write(value, offset, len);
    }

    public final void writeBoolean(boolean value) throws IOException {
        scratch[0] = value ? (byte) 1 : (byte) 0;
        output.write(scratch, 0, 1);
    }

    public final void writeByte(int value) throws IOException {
        scratch[0] = (byte) value;
        output.write(scratch, 0, 1);
    }

    public final void writeDouble(double value) throws IOException {
        if (littleEndian) {
            LittleEndianCodec.writeDouble(value, scratch);
        } else {
            ByteCodec.writeDouble(value, scratch);
        }
        output.write(scratch, 0, 8);
    }

    public final void writeFloat(float value) throws IOException {
        if (littleEndian) {
            LittleEndianCodec.writeFloat(value, scratch);
        } else {
            ByteCodec.writeFloat(value, scratch);
        }
        output.write(scratch, 0, 4);
    }

    public final void writeInt(int value) throws IOException {
        if (littleEndian) {
            LittleEndianCodec.writeInt(value, scratch);
        } else {
            ByteCodec.writeInt(value, scratch);
        }
        output.write(scratch, 0, 4);
    }

    public final void writeLong(long value) throws IOException {
        if (littleEndian) {
            LittleEndianCodec.writeLong(value, scratch);
        } else {
            ByteCodec.writeLong(value, scratch);
        }
        output.write(scratch, 0, 8);
    }

    public final void writeShort(int value) throws IOException {
        if (littleEndian) {
            // The cast keeps the low 16 bits, so 65537 is written as 1.
            LittleEndianCodec.writeShort((short) value, scratch);
        } else {
            ByteCodec.writeShort((short) value, scratch);
        }
        output.write(scratch, 0, 2);
    }

    public final void writeString(String str) throws IOException {
        char[] charArray = str.toCharArray();
        // The count is of UTF-16 units, not bytes: "hi" gives 4 bytes of length and 4 bytes of
        // chars, and a null string throws NullPointerException at toCharArray.
        writeInt(charArray.length);
        for (int i = 0; i < charArray.length; i++) {
            writeChar(charArray[i]);
        }
    }

    /**
     * @return the version index of the version source, or, when there is none, the id of a new
     *         FileStore temp file
     */
    public int getVersion() {
        return versionSource == null ? FileStore.newTempFile() : versionSource.getIndex();
    }
}
