/*
 * Wraps a BlockEntry with a movable offset and a derived length, and writes the entry back out as
 * a 16-byte header.
 */
package unnamed;

class ChunkHeader extends BaseBlock {

    public ChunkHeader(BlockOwner owner, BlockEntry entry) {
        final BlockEntry e = this.source = entry;
        this.owner = owner;
        offset = e.getOffset();
        // Length is computed by BlockOwner from the entry's size rather than copied from it.
        length = BlockOwner.computeLength(e.getSize());
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    /**
     * Layout: tag at byte 0, the entry's own flags at 4, the current offset cast to int at 8, size
     * at 12; the byte stored by setFlags is not written.
     */
    byte[] toBytes() {
        final byte[] bytes = new byte[16];
        final BlockEntry e = this.source;
        writeInt(bytes, 0, e.getTag());
        writeInt(bytes, 4, e.getFlags());
        writeInt(bytes, 8, (int)offset);
        writeInt(bytes, 12, e.getSize());
        return bytes;
    }

    public byte getFlags() {
        return flags;
    }

    void setOffset(long offset) {
        this.offset = offset;
    }

    long getLength() {
        return length;
    }

    private long offset;

    private int length;

    private byte flags;

    private BlockEntry source;

    final BlockOwner owner;
}
