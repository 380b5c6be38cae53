/*
 * Packs small values from a source stream into bytes. Each read takes up to 8/elementBits source
 * bytes, keeps the low elementBits bits of each and places them in one result byte, with the first
 * value in the highest bits. A read never crosses a row of width values, so the last byte of a row
 * may be partly filled, with zero bits at the low end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PackedBitInputStream extends InputStream {
    private final InputStream source;
    private final int elementBits;
    private final int width;
    private final int elementCount;
    private final int bitMask;
    private final int topShift;
    private final byte[] buffer;
    private int remaining;

    public PackedBitInputStream(final InputStream source, final int elementBits, final int width) {
        if (source == null) {
            throw new IllegalArgumentException("Source must not be null");
        }
        if (elementBits != 1 && elementBits != 2 && elementBits != 4) {
            throw new IllegalArgumentException("Invalid element size " + elementBits);
        }
        if (width <= 0) {
            throw new IllegalArgumentException("Width must be > 0 " + width);
        }
        this.source = source;
        this.elementBits = elementBits;
        this.width = width;
        this.elementCount = 8 / elementBits;
        this.bitMask = (1 << elementBits) - 1;
        this.topShift = (this.elementCount - 1) * elementBits;
        this.buffer = new byte[this.elementCount];
        this.remaining = width;
    }

    @Override
    public int read() throws IOException {
        int result = 0;
        // Clamping to remaining keeps a byte from taking values of the next row; with elementBits
        // 4 and width 5, successive reads take 2, 2 and 1 bytes, then remaining resets to 5.
        final int count = (this.elementCount > this.remaining) ? this.remaining : this.elementCount;
        int c = this.source.read(this.buffer, 0, count);
        while (c > 0 && c < count) {
            final int n = this.source.read(this.buffer, c, count - c);
            if (n == -1) {
                break;
            }
            c += n;
        }
        // End of the source returns -1, the InputStream end-of-stream value.
        if (c == -1) {
            result = -1;
        }
        else {
            int shift;
            int i;
            // With elementBits 2, elementCount is 4, bitMask 3 and topShift 6; source bytes 1, 2,
            // 3, 0 give 64 + 32 + 12 + 0 = 108.
            for (shift = this.topShift, i = 0; i < c; ++i, shift -= this.elementBits) {
                final int value = this.buffer[i] & this.bitMask;
                result |= value << shift;
            }
            this.remaining -= c;
            if (this.remaining == 0) {
                this.remaining = this.width;
            }
        }
        return result;
    }
}
