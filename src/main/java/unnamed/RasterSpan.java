package unnamed;

/**
 * Per-span raster stepping state, divided into blocks of blockSize.
 */
class RasterSpan
{
    final int startValue;
    final int firstBlock;
    final int blockSize;
    int lastValue;
    int blockCount;
    final float blockDelta;
    float position;
    
    RasterSpan(final int n, final int n2, final int n3, final int n4, final int n5, int n6, final int n7, final int n8) {
        this.blockSize = n8;
        this.position = n4;
        final int n9 = n - n3;
        final float n10 = (float)(n5 - n4) / (n2 - n);
        int n11;
        // A span starting before the origin is clipped, and the position is advanced by the slope.
        if (n9 < 0) {
            this.position -= (float)n9 * n10;
            n11 = 0;
        }
        else {
            n11 = n9;
        }
        this.firstBlock = n11 / this.blockSize;
        this.position -= (float)(n11 - this.firstBlock * this.blockSize) * n10;
        this.blockDelta = (float)this.blockSize * n10;
        this.lastValue = Math.min(n6, n5);
        // The block count is capped by n7; lastValue becomes inclusive after the decrement.
        this.blockCount = (int)Math.ceil(this.firstBlock + (this.lastValue - this.position) / this.blockDelta);
        this.blockCount = Math.min(this.blockCount, n7);
        --this.lastValue;
        this.startValue = Math.max(0, n4);
    }
}
