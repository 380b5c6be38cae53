package unnamed;

public class BinaryBlob
extends NdrCodec {
    private final SizedBuffer sized;
    private final NdrPointer pointer;

    public BinaryBlob(ByteBuffer2 buffer, byte[] data) {
        // Length prefix; a null array is written with length 0.
        if (data != null) {
            buffer.write(ByteEncoder.longToBytes(data.length));
        } else {
            buffer.write(ByteEncoder.longToBytes(0L));
        }
        this.sized = new SizedBuffer(buffer, data);
        this.pointer = new NdrPointer(this.sized, true, data == null);
    }

    @Override
    public Field createRootNode() {
        return this.pointer;
    }
}
