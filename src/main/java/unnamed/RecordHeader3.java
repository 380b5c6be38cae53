/*
 * Header of start, length and flags, filled either by the constructor or from a DataReader3.
 */
package unnamed;

import java.io.IOException;

class RecordHeader3 {
    /**
     * Reads nine bytes in this order: a 4-byte big-endian start, a 4-byte length and one flag
     * byte.
     */
    public void readFrom(DataReader3 dr) throws IOException {
        start = dr.readInt();
        length = dr.readInt();
        flags = dr.readByte();
    }

    final FontSource parent;

    public RecordHeader3(FontSource parent) {
        this.parent = parent;
    }
    public RecordHeader3(FontSource parent, int off, int len, byte flags) {
        this.parent = parent;
        this.start = off;
        length = len;
        this.flags = flags;
    }

    public int start;
    public int length;
    public byte flags;

}
