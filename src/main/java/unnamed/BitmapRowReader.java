/*
 * Streams a bitmap's pixel data from a DataStream one byte per read() call, buffering one row at a
 * time and converting pixels according to header.info.reserved: bit masks, palette lookups through
 * byteAt, or reordered 24- and 32-bit samples. The constructor sizes the row buffer and then does
 * one of two things: when header.topDown is set it prepares to walk rows from the last one back to
 * the start offset, and otherwise it seeks once to that offset. read() refills the buffer whenever
 * bufferPos reaches rowBytes. It keeps step and group between calls, so the output bytes of one
 * pixel span several calls.
 */
package unnamed;

import java.io.InputStream;

class BitmapRowReader extends InputStream {
    final BmpReader header;

    /**
     * Index of the current source byte in data. It starts at rowBytes so that the first read()
     * loads a row.
     */
    private int bufferPos;
    private int rowBytes;
    /**
     * The row buffer is padded to a multiple of 4. Each refill reads the full padded length, but
     * only the first rowBytes bytes are decoded.
     */
    private final byte[] data;
    /**
     * Lowest row position. Reading in topDown mode ends once remaining drops below it.
     */
    private final long startOffset;
    /**
     * Selects the nibble in 4-bit mode: 0 is the high nibble and 1 is the low one.
     */
    private int group;
    /**
     * Stream position of the next row to load in topDown mode.
     */
    private long remaining;
    private int chunkLength;
    /**
     * Which of a pixel's output bytes comes next, 0 to 2.
     */
    private int step;
    private final short[] BIT_MASKS = new short[]{1, 2, 4, 8, 16, 32, 64, 128};
    private DataStream source;

    public BitmapRowReader(BmpReader bmpReader, DataStream sourceStream, long offset) {
        this.header = bmpReader;
        if (sourceStream == null) {
            throw new IllegalArgumentException("Source stream must not be null");
        }
        group = 0;
        step = 0;
        // Bits per row rounded up to whole bytes. For example, width 10, one component and 4 bits
        // gives (40 + 7) / 8 = 5.
        rowBytes = (bmpReader.width * bmpReader.componentCount * bmpReader.sourceBitDepth + 7) / 8;
        // Rounds up to a multiple of 4, so 5 becomes 8.
        this.data = new byte[(rowBytes + 3) & ~3];
        this.bufferPos = this.rowBytes;
        this.source = sourceStream;
        this.startOffset = offset;
        if (bmpReader.topDown) {
            // Starts at the last row. With offset 100, an 8-byte buffer and height 3 this is 116,
            // and read() then loads rows at 116, 108 and 100.
            this.remaining = offset + (long) data.length * (bmpReader.height - 1);
        } else {
            try {
                // A failed seek is only logged, so reading then starts wherever the stream already
                // is.
                sourceStream.seek(offset, 0);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            }
        }
    }

    // nibble index 0 selects the high nibble, any other the low one
    private byte selectNibble(int value, int nibbleIndex) {
        return (byte) ((nibbleIndex == 0 ? value >>> 4 & 0xf : value & 0xf) & 0xFF);
    }

    private int peekByte(int offset) {
        // Bytes past rowBytes read as 0, so a pixel cut off at the end of the row yields zeros
        // instead of padding bytes.
        return this.bufferPos + offset < this.rowBytes ? data[this.bufferPos + offset] & 0xFF : 0;
    }

    // keeps each bit whose mask entry (chosen by the bit being set or not) is positive
    private int expandBits(int bits) {
        // Indexed by 1 for a set bit and by 0 for a clear one. With values {0, 1} the byte 0xA5
        // comes back as 0xA5, and with {1, 0} every bit is inverted.
        long[] masks = this.header.info.values;
        int result = 0;
        for (int bit = 0; bit < this.BIT_MASKS.length; bit++) {
            if (masks[(this.BIT_MASKS[bit] & bits) != 0 ? 1 : 0] > 0) {
                result |= this.BIT_MASKS[bit];
            }
        }
        return result;
    }

    @Override
    public int read() {
        try {
            if (this.bufferPos >= this.rowBytes) {
                if (this.header.topDown) {
                    // The walk has passed the first row, so the stream ends.
                    if (this.remaining < this.startOffset) {
                        return -1;
                    }
                    this.source.seek(this.remaining, 0);
                    // The next refill targets the row before this one.
                    this.remaining = this.remaining - this.data.length;
                }
                this.chunkLength = this.source.read(this.data);
                // Only a count of zero or less ends the stream. Any positive count restarts
                // decoding at position 0.
                if (this.chunkLength <= 0) return -1;
                this.bufferPos = 0;
            }
            if (this.bufferPos < this.rowBytes) {
                var value = this.data[this.bufferPos] & 0xFF;
                // Any reserved value other than 1, 4, 8, 24 or 32 passes the byte through
                // unchanged.
                switch (this.header.info.reserved) {
                    case 1:
                        value = expandBits(value);
                        this.bufferPos++;
                        return value;
                    case 4:
                        // Each nibble yields three byteAt(index, step) lookups, high nibble first,
                        // so one source byte produces six output bytes before bufferPos advances.
                        value = this.header.info.byteAt(selectNibble(value, this.group), this.step);
                        this.step++;
                        if (this.step > 2) {
                            this.step = 0;
                            this.group++;
                            if (this.group == 2) {
                                this.group = 0;
                                this.bufferPos++;
                            }
                        }
                        return value;
                    case 8:
                        // Each byte indexes byteAt three times, with step 0, 1 and 2, before
                        // bufferPos moves on.
                        value = this.header.info.byteAt(value, this.step);
                        this.step++;
                        if (this.step > 2) {
                            this.step = 0;
                            this.bufferPos++;
                        }
                        return value;
                    case 24:
                        // emits the pixel's three bytes in reverse order
                        switch (this.step) {
                            case 0:
                                this.step = 1;
                                return peekByte(2);
                            case 1:
                                this.step = 2;
                                return peekByte(1);
                            case 2:
                                this.step = 0;
                                this.bufferPos += 3;
                                // value still holds byte 0 of the pixel, and bufferPos then jumps
                                // to the next pixel.
                                return value;
                            default:
                                return value;
                        }
                    case 32:
                        // emits bytes 2, 1 and 0 of the pixel and skips byte 3
                        switch (this.step) {
                            case 0:
                                this.step = 1;
                                return peekByte(2);
                            case 1:
                                this.step = 2;
                                return peekByte(1);
                            case 2:
                                this.step = 0;
                                value = peekByte(0);
                                this.bufferPos += 4;
                                return value;
                            default:
                                return value;
                        }
                    default:
                        this.bufferPos++;
                        return value;
                }
            }
        } catch (Exception e) {
        }
        // Also reached after any exception inside read(), so I/O and lookup failures look the same
        // as the end of the stream.
        return -1;
    }
}
