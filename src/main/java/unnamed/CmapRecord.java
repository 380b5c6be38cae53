/*
 * One encoding record of a font's cmap table: platform and encoding ids, the offset of its subtable, and that subtable's format and length.
 */
package unnamed;

import java.io.IOException;

public class CmapRecord {
    public int platformId;
    public int encodingId;
    public long offset;
    public int format;
    public int length;

    public CmapRecord() {
        this.platformId = 3;
        this.encodingId = 1;
        this.format = 4;
    }

    /** Reads the record at the stream's position; the subtable offset is relative to tableOffset. */
    public CmapRecord(DataStream data, long tableOffset) throws IOException, DataFormatException2 {
        platformId = data.readShort() & 0xFFFF;
        encodingId = data.readShort() & 0xFFFF;
        offset = tableOffset + (data.readInt() & 0xFFFFFFFFL);
        long pos = data.getPosition();
        data.seek(offset, 0);
        format = data.readShort() & 0xFFFF;
        length = data.readShort() & 0xFFFF;
        data.seek(pos, 0);
    }

    /** Bytes of one encoding record. */
    public int size() {
        return 8;
    }

    /**
     * Writes the record big-endian at offset; its subtable follows the table header and this one
     * record, so it sits at 12 bytes from the table's start. Returns the bytes written.
     */
    public int writeTo(byte[] buffer, int offset) {
        buffer[offset] = (byte) (platformId >> 8);
        buffer[offset + 1] = (byte) platformId;
        buffer[offset + 2] = (byte) (encodingId >> 8);
        buffer[offset + 3] = (byte) encodingId;
        int sub = 12;
        buffer[offset + 4] = (byte) (sub >> 24);
        buffer[offset + 5] = (byte) (sub >> 16);
        buffer[offset + 6] = (byte) (sub >> 8);
        buffer[offset + 7] = (byte) sub;
        return size();
    }
}
