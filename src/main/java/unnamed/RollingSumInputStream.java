/*
 * Wraps a byte source so that each byte read comes back as the low eight bits of a running sum
 * kept per slot of a blockSize-long cycle. width counts how many full cycles pass before every
 * slot is zeroed again.
 */
package unnamed;

import java.io.IOException;

class RollingSumInputStream extends ByteSourceInputStream {
    private final int width;
    private final int blockSize;
    private final int[] blockSums;
    private int offset;
    private int row;
    private int wrapCount;

    public RollingSumInputStream(ByteSource source, int width, int blockSize) {
        super(source);
        this.width = width;
        this.blockSize = blockSize;
        this.blockSums = new int[blockSize];
        for (int i = 0; i < blockSize; i++) {
            this.blockSums[i] = 0;
        }
        this.offset = 0;
        this.row = 0;
        this.wrapCount = 0;
    }

    // Adds each byte to the running sum at its position in the block; sums reset after every `width` blocks.
    @Override
    public int read() throws IOException {
        int value = -1;
        int b = super.read();
        if (b != -1) {
            // The byte is added as a signed value. With a slot value of 200 and input 100, the sum
            // is 300, which is stored and returned as 44. Input 200 counts as -56, and with a slot
            // value of 0 it gives -56 & 0xFF = 200.
            int sum = (byte) b + this.blockSums[this.offset];
            this.blockSums[this.offset++] = sum & 0xFF;
            if (this.offset >= this.blockSize) {
                this.offset = 0;
                this.row++;
                if (this.row >= this.width) {
                    this.row = 0;
                    this.wrapCount++;
                    for (int i = 0; i < this.blockSize; i++) {
                        this.blockSums[i] = 0;
                    }
                }
            }
            value = sum & 0xFF;
        }
        return value;
    }
}
