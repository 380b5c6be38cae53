/*
 * Maps a source interval onto destination coordinates in fixed-size blocks, clipping the source
 * start to origin. It records the first block, the destination step per block, the clamped end and
 * the number of blocks to visit.
 */
package unnamed;

class RasterSpan
{
    final int startValue;
    final int firstBlock;
    final int blockSize;
    int lastValue;
    int blockCount;
    final float blockDelta;
    float position;
    
    RasterSpan(final int srcStart, final int srcEnd, final int origin, final int dstStart, final int dstEnd, int dstLimit, final int maxBlocks, final int blockSize) {
        this.blockSize = blockSize;
        this.position = dstStart;
        final int offset = srcStart - origin;
        // Example: source 0..100 onto destination 0..50 gives slope 0.5; with blockSize 16 each
        // block advances 8, and a dstLimit of 40 gives ceil(40/8) = 5 blocks.
        final float slope = (float)(dstEnd - dstStart) / (srcEnd - srcStart);
        int clippedOffset;
        // A source start before origin shifts the destination start forward by the clipped part
        // times slope, so the span begins at origin.
        if (offset < 0) {
            this.position -= (float)offset * slope;
            clippedOffset = 0;
        }
        else {
            clippedOffset = offset;
        }
        this.firstBlock = clippedOffset / this.blockSize;
        // The position backs up to the start of the block containing the clipped offset.
        this.position -= (float)(clippedOffset - this.firstBlock * this.blockSize) * slope;
        this.blockDelta = (float)this.blockSize * slope;
        this.lastValue = Math.min(dstLimit, dstEnd);
        // The block count is capped by maxBlocks; lastValue becomes inclusive after the decrement.
        this.blockCount = (int)Math.ceil(this.firstBlock + (this.lastValue - this.position) / this.blockDelta);
        this.blockCount = Math.min(this.blockCount, maxBlocks);
        --this.lastValue;
        this.startValue = Math.max(0, dstStart);
    }
}
