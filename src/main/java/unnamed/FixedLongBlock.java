/*
 * Binary block with an eight-byte payload: writeValue encodes a long into the buffer through
 * LittleEndianCodec, and writePayload writes those bytes out.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class FixedLongBlock extends BinaryBlock {
    private final byte[] data = new byte[8];

    public FixedLongBlock(boolean first) {
        // Passes 13 to the superclass when first is true, otherwise 14.
        super(first ? 13 : 14);
    }

    protected long getPayloadLength() {
        return (long)this.data.length;
    }

    protected void writePayload(OutputStream stream) throws IOException {
        stream.write(this.data);
    }

    public final void writeValue(long value) {
        LittleEndianCodec.writeLong(value, this.data);
    }
}
