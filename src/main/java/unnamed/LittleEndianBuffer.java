/*
 * Writes integers into a caller's byte array through a four-byte scratch buffer filled by
 * ByteCodec.writeInt; each call overwrites the previous encoding.
 */
package unnamed;

public class LittleEndianBuffer
{
    byte[] buffer;
    
    public LittleEndianBuffer() {
        this.buffer = new byte[4];
    }
    
    public final void writeInt(final byte[] array, final int start, final int n) {
        ByteCodec.writeInt(n, this.buffer);
        System.arraycopy(this.buffer, 0, array, start, 4);
    }
    
    /**
     * Copies only the last two of the four encoded bytes.
     */
    public final void writeShort(final byte[] array, final int start, final int n) {
        ByteCodec.writeInt(n, this.buffer);
        System.arraycopy(this.buffer, 2, array, start, 2);
    }
    
    public final void writeByte(final byte[] array, final int n, final int n2) {
        array[n] = (byte)n2;
    }
}
