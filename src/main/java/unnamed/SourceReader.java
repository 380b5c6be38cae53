package unnamed;

import java.io.IOException;

/**
 * Base for readers of one block, keeping its header and raw bytes together.
 */
public abstract class SourceReader {

	/**
     * The block's header data.
     */
    protected final BlockHeader2 source;
    /**
     * The bytes the block holds.
     */
    protected final byte[] data;

    /**
     * Creates a new block with the given header information and data.
     *
     * @param source The block's header data.
     * @param data The data the block holds.
     */
    protected SourceReader(final BlockHeader2 source, final byte[] data) {
        this.source = source;
        this.data = data;
    }

    protected abstract void readChunk(final int offset) throws IOException ;

    /**
     * Returns {@code true} if this block's flag one is set, returns {@code
     * false} otherwise.
     *
     * @return Checks if the block's flag one is set.
     */
    public final boolean isFlagOne() {
        return this.source.hasFlagOne();
    }

    /**
     * Returns {@code true} if this block's flag two is set, returns {@code
     * false} otherwise.
     *
     * @return Checks if the block's flag two is set.
     */
    public final boolean isFlagTwo() {
        return this.source.hasFlagTwo();
    }

    /**
     * Skips single bytes until the count read is a multiple of num; num must be positive, as zero
     * would cause an ArithmeticException. For example, with 5 bytes read and num 4, three bytes
     * are skipped to reach 8.
     */
    protected final void alignTo(final DataReader reader, final int num) throws IOException {
        while ((reader.getBytesRead() % num) != 0) {
            reader.readByte();
        }
    }

    /**
     * The type comes from the block header, not from the data.
     */
    public int getType() {
        return this.source.getType();
    }
}
