/*
 * Keeps a type byte and a 16-bit value, either in fields or mirrored into a caller's header array.
 * Byte 0 of the header holds the type, bytes 2 and 3 hold the value, and byte 1 is never touched.
 */
package unnamed;

import java.io.IOException;

public class SizedField {
    protected int sizedField;
    /**
     * The type is -1 until setType or readFrom assigns it.
     */
    protected byte offset = -1;
    void setType(byte type, byte[] header) {
        this.offset = type;
        if (header != null) {
            header[0] = type;
        }
    }

    /**
     * The value 0x1234 gives header[2] = 0x34 and header[3] = 0x12. Bits above 16 are dropped from
     * the header but kept in the field.
     */
    void setOffset(int value, byte[] header) {
        this.sizedField = value;
        if (header != null) {
            // stored little-endian at bytes 2..3
            header[2] = (byte) (value & 255);
            header[3] = (byte) ((value >> 8) & 255);
        }
    }

    /**
     * Always writes a zero in the second byte slot, matching the header layout.
     */
    void writeTo(DataWriter dataWriter) throws IOException {
        dataWriter.writeByte(this.offset);
        dataWriter.writeByte(0);
        dataWriter.writeShort(this.sizedField);
    }

    /**
     * With a header, the header wins over the field, so the two can differ when only one was
     * updated.
     */
    byte getType(byte[] header) {
        if (header == null) {
            return this.offset;
        }
        return header[0];
    }

    protected void readFrom(byte[] header) {
        if (header != null) {
            this.offset = header[0];
            this.sizedField = LittleEndianCodec.readShortAt(header, 2);
        }
    }

    int getOffset() {
        return this.sizedField;
    }
}
