/*
 * Serves bytes from an in-memory array, where a sector offset equals the index itself.
 */
package unnamed;

public class ByteArraySource extends BinaryReader2 {

    private byte[] data;

    ByteArraySource(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public int readByte(int index) {
        // Masking with 255 turns a signed byte -1 into 255, so results lie in 0..255.
        return this.data[index] & 255;
    }

    @Override
    public int toSectorOffset(int index) {
        return index;
    }

}
