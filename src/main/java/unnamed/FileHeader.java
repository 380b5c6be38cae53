/*
 * Builds a header from six zero-filled DataValue blocks, exposes them as the node's children, and
 * has toByteArray concatenate them. The order of the blocks array fixes both the child order and
 * the byte layout.
 */
package unnamed;

public class FileHeader extends CompositeNode {

    private final DataValue timestamp;
    private final DataValue versionField;
    private final DataValue variantField;
    private final DataValue flagsByte;
    private final DataValue typeByte;
    private final DataValue nodeId;
    private final TypedBase[] blocks;


    public FileHeader() {
        this.timestamp = new DataValue(ByteEncoder.longToBytes(0L));
        this.versionField = new DataValue(ByteEncoder.shortToBytes(0));
        this.variantField = new DataValue(ByteEncoder.shortToBytes(0));
        this.flagsByte = new DataValue(new byte[1]);
        this.typeByte = new DataValue(new byte[1]);
        this.nodeId = new DataValue(new byte[6]);
        // These are the same objects as the fields, in serialization order; changing the order
        // here changes where each field lands in the output.
        this.blocks = new TypedBase[]{
                this.timestamp,
                this.versionField,
                this.variantField,
                this.flagsByte,
                this.typeByte,
                this.nodeId
        };
    }

    @Override
    public TypedBase[] getChildren() {
        // Returns the internal array itself, so callers share it with this header.
        return this.blocks;
    }


    public byte[] toByteArray() {
        byte[] result = new byte[16];
        int offset = 0;

        for (TypedBase block : blocks) {
            byte[] data = ((DataValue) block).getData();
            System.arraycopy(data, 0, result, offset, data.length);
            offset += data.length;
        }

        return result;
    }
}
