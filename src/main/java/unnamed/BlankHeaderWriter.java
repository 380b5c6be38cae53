/*
 * Builds a new six-byte header: 0xFFFF written as a short at offset 0, then an int zero at offset
 * 2.
 */
package unnamed;

public class BlankHeaderWriter extends LittleEndianBuffer {
    private final int maxValue = 0xFFFF;
    private final long zeroValue = 0L;

    public byte[] toBytes() {
        byte[] headerBytes = new byte[6];
        writeShort(headerBytes, 0, maxValue);
        writeInt(headerBytes, 2, 0);
        return headerBytes;
    }

}
