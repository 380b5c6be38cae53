package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class BlockInputStream2 extends InputStream {
    private final Vector blocks;
    private int blockIndex;
    private DataBlock currentBlock;

    /**
     * Creates a stream that reads the given data blocks one after another.
     */
    public BlockInputStream2(Vector blocks) {
        if (blocks == null) {
            throw new IllegalArgumentException("Data blocks must not be null");
        }
        if (blocks.size() == 0) {
            throw new IllegalArgumentException("No data blocks supplied");
        }
        this.blocks = blocks;
        this.blockIndex = 0;
        this.currentBlock = (DataBlock)blocks.elementAt(blockIndex++);
    }

    /* Returns the next byte of data, or -1 once the end of the last data block has been reached.
     *
     * @exception IOException If an I/O error occurs.
     */
    public int read() throws IOException {
        int data = currentBlock.read();
        if (data <0) {
            while (data == -1 && blockIndex < blocks.size()) {
                currentBlock = (DataBlock)blocks.elementAt(blockIndex++);
                data = currentBlock.read();
            }
        }
        return data;
    }
}
