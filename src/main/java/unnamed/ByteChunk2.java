/*
 * Holds a byte buffer with its offset and length plus a width and height, and is enabled from
 * construction on; attaching it to a MetafileBlip makes it that blip's brush.
 */
package unnamed;

class ByteChunk2
        extends ObjectSlot {
    int width;
    boolean enabled;
    int height;
    public byte[] data;
    int length;
    int offset;

    ByteChunk2() {
        this.enabled = true;
    }

    ByteChunk2(int width, int height) {
        this.enabled = true;
        this.height = height;
        this.width = width;
    }

    @Override
    public void attachTo(MetafileBlip metafilePict) {
        metafilePict.brush = this;
    }
}
