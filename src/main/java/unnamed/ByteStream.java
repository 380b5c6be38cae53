/*
 * Struct of a byte count followed by a unique pointer to that many bytes, as a printer's device
 * mode is sent; a null array is sent as count 0 and a null pointer.
 */
package unnamed;

public class ByteStream extends NdrStructArray {
    private final TypedBase[] members;

    public ByteStream(byte[] data) {
        ByteBuffer2 length = new ByteBuffer2(ByteEncoder.longToBytes(data != null ? data.length : 0L));
        members = new TypedBase[] {
            length, new UniqueFilter(new SizedBuffer(length, data), true, data == null)
        };
    }

    @Override
    public TypedBase[] getMembers() {
        return members;
    }
}
