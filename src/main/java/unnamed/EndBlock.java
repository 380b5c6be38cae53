/*
 * Block that closes a block: an 8-byte record of a master flag and the size of the block it ends.
 */
package unnamed;

import java.io.IOException;

public class EndBlock extends LittleEndianBuffer {
    private final boolean master;
    private long size;

    public EndBlock(boolean master) {
        this.master = master;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void write(BinaryOutput output) throws IOException {
        byte[] bytes = new byte[8];
        writeInt(bytes, 0, master ? 1 : 0);
        writeInt(bytes, 4, (int) size);
        output.write(bytes);
    }
}
