/*
 * One entry of a TrueType table directory: the table's tag, its checksum, its offset in the file
 * and its length. readEntry reads the three values that follow a tag already read.
 */
package unnamed;

import java.io.IOException;

public class BlockEntry {
    private int tag;
    private int checksum;
    private long offset;
    private int size;

    public void readEntry(int tag, ByteReader reader) throws IOException, EndOfDataException {
        this.tag = tag;
        this.checksum = reader.readInt();
        this.offset = reader.readVarLong();
        this.size = reader.readInt();
    }

    public void set(int tag, int checksum, int offset, int size) {
        this.tag = tag;
        this.checksum = checksum;
        this.offset = offset;
        this.size = size;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public int getChecksum() {
        return checksum;
    }

    /**
     * The checksum, which a written directory entry carries as its flags.
     */
    public int getFlags() {
        return checksum;
    }

    public long getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }
}
