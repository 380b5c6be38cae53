/*
 * NDR node of type 8: a conformant byte array, written as its 32-bit count followed by the bytes
 * of a region of a buffer. Read back, the count must equal the buffer's length.
 */
package unnamed;

import java.io.IOException;

public class NdrBuffer extends TypedBase {
    private final byte[] buffer;
    private final int offset;
    private final DataValue count;

    public NdrBuffer(byte[] buffer, int offset, int length) {
        super(8);
        this.buffer = buffer;
        this.offset = offset;
        this.count = new DataValue(ByteEncoder.longToBytes(length));
    }

    public TypedBase getPointer() {
        return count;
    }

    public int getCount() {
        return (int) count.getUnsignedInt32();
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Writes getCount bytes of the region and returns how many were written.
     */
    public int writeTo(EndianDataWriter writer) throws IOException {
        writer.write(buffer, offset, getCount());
        return getCount();
    }

    public int writeTo(DataWriter writer) throws IOException {
        writer.write(buffer, offset, getCount());
        return getCount();
    }
}
