/*
 * Reads a data offset, an unsigned little-endian int taken at nextOffset() of the shared buffer,
 * and on request parses a DeviceModeInfo at that offset, returning null and logging when parsing
 * throws IOException.
 */
package unnamed;

import java.io.IOException;

public class EmbeddedDataBlock extends LevelRecord {
    private final int dataOffset;

    protected EmbeddedDataBlock(byte[] data) {
        super(data, 8);
        this.dataOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
    }

    public final DeviceModeInfo parseContent() {
        DeviceModeInfo result;

        try {
            result = new DeviceModeInfo(this.data, this.dataOffset);
        } catch (IOException e) {
            result = null;
            Logger2.logException(e);
        }

        return result;
    }
}
