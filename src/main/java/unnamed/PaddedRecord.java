/*
 * Produces a fixed six-byte record: a two-byte 0xFFFF value followed by a four-byte zero.
 */
package unnamed;

public class PaddedRecord extends BaseBlock {

    private final int maxValue = 0xFFFF;
    private final long minValue = 0;

    public PaddedRecord() {
    }

    public byte[] toBytes() {

        byte[] data = new byte[6];

        // 0xFFFF marker at offset 0
        putShort(data, 0, 0xffff);

        // zero at offset 2
        putInt(data, 2, 0);

        return data;
    }
}
