/*
 * Wraps a tag-length header for writing: it keeps the header, an offset that starts from the
 * header's long value and can be replaced, a derived length and a flag byte, and packs tag, count,
 * offset and size into a 16-byte record.
 */
package unnamed;

class BlockHeader extends LittleEndianBuffer
{
    final StreamWriter owner;
    private TagLengthHeader header;
    private long offset;
    private int length;
    private byte flags;

    public BlockHeader(StreamWriter writer, TagLengthHeader tagLengthHeader)
    {
        owner = writer;
        header = tagLengthHeader;
        offset = tagLengthHeader.getLongValue();
        length = BlockOwner.computeLength(tagLengthHeader.getSize());
    }

    byte[] toBytes()
    {
        byte bytes[] = new byte[16];
        writeInt(bytes, 0, header.getTag());
        writeInt(bytes, 4, header.getCount());
        // The cast keeps only the low 32 bits of the offset.
        writeInt(bytes, 8, (int)offset);
        writeInt(bytes, 12, header.getSize());
        return bytes;
    }

    public void setFlags(byte flags)
    {
        this.flags = flags;
    }

    public byte getFlags()
    {
        return flags;
    }

    long getLength()
    {
        return (long)length;
    }

    void setOffset(long offset)
    {
        this.offset = offset;
    }
}
