/*
 * Builds a fixed 10-byte record that holds a two-byte signature, an int header and an integer
 * origin.
 */
package unnamed;

class PointHeader extends LittleEndianBuffer {
    private int originX;
    private int originY;
    final RecordContext context;

    PointHeader(final RecordContext context) {
        this.context = context;
    }

    public byte[] toBytes() {
        // Layout: bytes 0 and 1 hold the signature, bytes 2 to 5 hold the int, bytes 6 to 7 hold
        // the x origin and bytes 8 to 9 hold the y origin.
        final byte[] result = new byte[10];
        // 'B', 'R' signature, then the value 4 and the origin
        this.writeByte(result, 0, 66);
        this.writeByte(result, 1, 82);
        this.writeInt(result, 2, 4);
        this.writeShort(result, 6, this.originX);
        this.writeShort(result, 8, this.originY);
        return result;
    }

    public void setOrigin(final float originX, final float originY) {
        // The cast truncates toward zero. For example, 12.9 becomes 12 and -3.7 becomes -3.
        this.originX = (int) originX;
        this.originY = (int) originY;
    }
}
