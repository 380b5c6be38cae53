/*
 * Writes one binary record: header, count, data offset, flags, footer and the offset of an
 * optional int table, followed by the byte data, zero padding from BinaryUtils.paddingTo4 and the
 * ints. getSize adds headerSize, the data length, the same padding and four bytes per int. write
 * must run before dataOffset and intsOffset hold their values.
 */
package unnamed;

import java.io.IOException;

public class ResourceEntry
{
    public Point header;
    public long count;
    public long dataOffset;
    public long flags;
    public ChunkHeader2 footer;
    public long intsOffset;
    public boolean valid;
    private byte[] data;
    private int[] ints;
    private static int headerSize = 40;

    public ResourceEntry(Point header, ChunkHeader2 footer, byte[] data, int[] ints,
                         int flags)
    {
        this.data = null;
        this.ints = null;
        this.valid = true;
        this.header = header;
        // count is the number of two-byte units in data, and an odd length drops the last byte: 7
        // bytes give 3.
        this.count = (data.length / 2);
        this.flags = flags;
        this.footer = footer;
        this.ints = ints;
        this.data = data;
    }

    public void write(EndianDataWriter writer, int baseOffset)
            throws IOException
    {
        // Offsets are absolute. A baseOffset of 100 puts the data at 140.
        this.dataOffset = (this.headerSize + baseOffset);
        if (this.ints == null) {
            // An intsOffset of 0 marks a record without an int table.
            this.intsOffset = 0L;
        }
        else {
            this.intsOffset = (this.dataOffset + this.data.length + BinaryUtils.paddingTo4(this.data.length));
        }
        this.header.writeTo(writer);
        writer.writeLongAsInt(this.count);
        writer.writeLongAsInt(this.dataOffset);
        writer.writeLongAsInt(this.flags);
        this.footer.writeTo(writer);
        writer.writeLongAsInt(this.intsOffset);
        writer.write(this.data);
        for (int i = 0; i != BinaryUtils.paddingTo4(this.data.length); i++)
            writer.writeByte(0);
        if (this.ints != null)
            for (int i = 0; i != this.ints.length; i++)
                writer.writeInt(this.ints[i]);
    }

    public long getSize() {
        long l = (long) this.headerSize + this.data.length + BinaryUtils.paddingTo4(this.data.length);
        if (this.ints != null)
            l += this.ints.length * 4;
        return l;
    }
}
