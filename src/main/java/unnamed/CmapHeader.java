/*
 * Header of a font's cmap table: its version and the number of encoding subtables that follow.
 */
package unnamed;

import java.io.IOException;

public class CmapHeader {
    public int version;
    public int subtableCount;

    /** An empty header, for a cmap table that is built rather than read. */
    public CmapHeader() {
    }

    public CmapHeader(ByteReader input, long offset) throws TableIndexException, EndOfDataException, IOException {
        input.seekTo(offset, 0);
        version = input.readVarInt();
        subtableCount = input.readVarInt();
    }

    public int size() {
        return 4;
    }

    /** Writes the header big-endian, as one subtable follows; returns the bytes written. */
    public int writeHeader(byte[] buffer, int offset) {
        buffer[offset] = (byte) (version >> 8);
        buffer[offset + 1] = (byte) version;
        buffer[offset + 2] = 0;
        buffer[offset + 3] = 1;
        return size();
    }
}
