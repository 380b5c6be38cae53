/*
 * Describes one record by its start, length and flag byte, tied to the FontSource that owns it.
 * The fields are set either by the constructor or from a stream.
 */
package unnamed;

import java.io.IOException;

class RecordRange {

    final FontSource owner;

    public int start;
    public int length;
    public byte flags;

    public RecordRange(FontSource curSource) {
        owner = curSource;
    }

    public RecordRange(FontSource curSource, int recordStart, int recordLength, byte recordFlags) {
        owner = curSource;
        start = recordStart;
        length = recordLength;
        flags = recordFlags;
    }

    /**
     * The stream must hold the start, then the length, then the flags, in that order; reading
     * overwrites all three fields.
     */
    public void readFrom(ByteStreamReader in) throws IOException {
        start = in.readInt();
        length = in.readInt();
        flags = in.readByte();
    }
}
