/*
 * Wraps a byte array by passing it with the fixed value 3 to ByteArrayBase.
 */
package unnamed;

public class PackedRecord extends ByteArrayBase {

    protected PackedRecord(byte[] data) {
        super(data, 3);
    }
}
