/*
 * Presents a chain of fixed-size blocks in source.data as one contiguous byte sequence. The
 * constructor walks the link array from start until a negative link and records each block's base
 * offset. offsetOf then maps a logical index to a block base plus the index's low bits.
 */
package unnamed;

public class TileIndex
        extends BinaryReader2 {
    private int[] offsets;
    private int shift;
    private int stride;
    private boolean reversed;
    private CompoundFileReader source;
    private String name;
    private int mask;

    public TileIndex() {
    }

    public TileIndex(final CompoundFileReader source, int start, final boolean reversed, final String name) {
        this.source = source;
        this.reversed = reversed;
        this.name = name;
        int[] links;
        if (reversed) {
            links = source.miniFat;
            this.shift = source.miniSectorShift;
            this.stride = source.miniSectorSize;
        } else {
            links = source.fatTable;
            this.shift = source.sectorShift;
            this.stride = source.sectorSize;
        }
        // mask equals n % stride only when stride is a power of two. With stride 64 and shift 6,
        // index 130 reads offsets[2] + 2.
        this.mask = this.stride - 1;
        int count = 0;
        // follow the chain to count its blocks
        for (int offset = start; offset >= 0; offset = links[offset], count++) {
        }
        if (count == 0) {
            this.size = 0;
        } else {
            this.offsets = new int[count];
            for (int i = 0; i < count; ++i) {
                if (reversed) {
                    this.offsets[i] = source.rootStream.locate(this.stride * start);
                } else {
                    // Plain blocks lie 512 bytes past stride times their block number; reversed
                    // ones are placed by reversedIndex.
                    this.offsets[i] = this.stride * start + 512;
                }
                start = links[start];
            }
            this.size = this.stride * count;
        }
    }

    @Override
    public int readByte(final int n) {
        return this.source.data[this.offsetOf(n)] & 0xFF;
    }

    int offsetOf(final int n) {
        return this.offsets[n >> this.shift] + (this.mask & n);
    }
}
