/*
 * Writes a byte array as a length prefix in the given DataValue plus a SizedBuffer of the bytes.
 * The buffer is wrapped in a UniqueFilter whose last flag is true for a null array, and
 * createRootNode returns that filter as the root.
 */
package unnamed;

public class BinaryBlob
extends NdrCodec {
    private final SizedBuffer sized;
    private final UniqueFilter pointer;

    public BinaryBlob(DataValue buffer, byte[] data) {
        // Length prefix; a null array is written with length 0.
        if (data != null) {
            buffer.setData(ByteEncoder.longToBytes(data.length));
        } else {
            buffer.setData(ByteEncoder.longToBytes(0L));
        }
        this.sized = new SizedBuffer(buffer, data);
        this.pointer = new UniqueFilter(this.sized, true, data == null);
    }

    @Override
    public TypedBase createRootNode() {
        return this.pointer;
    }
}
