/*
 * Shows several byte ranges of a source reader as one stream. addSegment appends a range, and
 * readByte maps a logical offset back to the source.
 */
package unnamed;

public class SegmentedReader extends BinaryReader2 {

    public int type;
    private int maxSegments = 10;
    /**
     * offsets[i] is where segment i starts in the stream and offsets[segmentCount] is the total
     * length.
     */
    private int[] offsets = new int[this.maxSegments + 1];
    private int[] sourceOffsets = new int[this.maxSegments + 1];
    private int segmentCount = 0;
    private BinaryReader2 source;


    SegmentedReader(BinaryReader2 src) {
        this.source = src;
    }

    void addSegment(int srcOffset, int length) {
        this.sourceOffsets[this.segmentCount] = srcOffset;
        this.offsets[this.segmentCount + 1] = this.offsets[this.segmentCount] + length;
        size += length;
        this.segmentCount++;
    }
    @Override
    public int readByte(int offset) {
        // Example: after segments (100, 10) and (500, 5), offset 12 lies in segment 1 and reads
        // source byte 500 + 12 - 10 = 502. Out-of-range offsets are passed on as -1.
        if (offset < 0 || offset >= this.size) {
            return this.source.readByte(-1);
        }
        for (int i = 0; i < this.segmentCount; i++) {
            if (offset < this.offsets[i + 1]) {
                return this.source.readByte((this.sourceOffsets[i] + offset) - this.offsets[i]);
            }
        }
        return this.source.readByte(-1);
    }
}
