/*
 * Reads a record from a byte array. The Codec superclass is built with the data, and then four
 * unsigned little-endian ints are read in turn as the flags and the description, name and comment
 * indexes. Each string getter resolves its index through getString.
 */
package unnamed;

public class NameRecord3 extends Codec {

    private final int flags;

    private final int descriptionIndex;

    private final int nameIndex;

    private final int commentIndex;

    protected NameRecord3(byte[] data) {
        super(data, 1);
        this.flags = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.descriptionIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.nameIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.commentIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
    }

    public final String getComment() {
        // The string is looked up on every call, not cached.
        return this.getString(this.commentIndex);
    }

    public final String getDescription() {
        return this.getString(this.descriptionIndex);
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getName() {
        return this.getString(this.nameIndex);
    }

}
