/*
 * Presents several ranges of another BinaryReader2 as one continuous sequence by mapping each position
 * to its segment's source index.
 */
package unnamed;

public class SegmentedCharMap extends BinaryReader2
{
    public int type;
    private int capacity;
    private int[] offsets;
    private int[] starts;
    private int count;
    private BinaryReader2 source2;
    
    SegmentedCharMap(final BinaryReader2 source2) {
        this.capacity = 10;
        // The arrays hold capacity plus one entries because offsets[i + 1] marks the end of
        // segment i; at most 10 segments fit.
        this.offsets = new int[this.capacity + 1];
        this.starts = new int[this.capacity + 1];
        this.count = 0;
        this.source2 = source2;
    }
    
    /**
     * Example: addSegment(100, 5) then addSegment(10, 3) give starts 100, 10 and offsets 0, 5, 8.
     * readByte(6) then falls in the second segment and reads source index 10 + 6 - 5 = 11.
     */
    void addSegment(final int start, final int length) {
        this.starts[this.count] = start;
        this.offsets[this.count + 1] = this.offsets[this.count] + length;
        this.size += length;
        ++this.count;
    }
    
    @Override
    public int readByte(final int position) {
        if (position >= 0 && position < this.size) {
            for (int i = 0; i < this.count; ++i) {
                if (position < this.offsets[i + 1]) {
                    return this.source2.readByte(this.starts[i] + position - this.offsets[i]);
                }
            }
        }
        // Positions outside 0 to size - 1 are passed to the source as -1.
        return this.source2.readByte(-1);
    }
}
