/*
 * Unpacks packed 1, 2 or 4 bit grey samples, high bits of each source byte first, into one byte
 * per sample. read fetches a new source byte when the buffered bits run out, takes the next sample
 * with a shift and mask, and maps it through a per-instance lookup table. Rows are counted in
 * samples, so leftover bits at the end of a row are dropped and each row starts on a fresh byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class that wraps another {@code InputStream} and expands bits of grey data
 * into bytes with a value between 0 and 255.
 */
public class ExpandingInputStream extends InputStream {

    /**
     * Indexed by bits per pixel, so slots 0 and 3 are unused and stay null; each used slot has
     * 1<<bits entries.
     */
    private static final byte[][] GREY_EXPAND_TABLES = {
            null,
            { 0, (byte) 255 },
            { 0, (byte) 85, (byte) 170, (byte) 255 },
            null,
            { 0, (byte) 17, (byte) 34, (byte) 51, (byte) 68, (byte) 85, (byte) 102, (byte) 119,
                    (byte) 136, (byte) 153, (byte) 170, (byte) 187, (byte) 204, (byte) 221, (byte) 238, (byte) 255 }
    };


    private final InputStream source;

    private final int bitsPerPixel;

    private final int sampleCount;

    private final int mask;

    /**
     * Holds -1 once the stream has ended, either because sampleCount is not positive or because
     * the source ran dry. The value sticks, so later reads return -1 without touching the source.
     */
    private int state;

    private int[] expandTable = null;

    private int bitsLeft, currentByte, sampleIndex;

    /**
     * Constructor.
     * @param src input stream to read bits from
     * @param bitsPerPixel number of bits per pixel
     * @param sampleCount number of samples to expand per row; if not positive,
     *     the stream is empty
     */
    public ExpandingInputStream(InputStream src, int bitsPerPixel, int sampleCount) {
        if (bitsPerPixel!=1 && bitsPerPixel!=2 && bitsPerPixel!=4) {
            throw new IllegalArgumentException("Can only expand 1, 2 or 4 bits of grey data");
        }
        if (src==null) {
            throw new IllegalArgumentException("Input stream cannot be null");
        }
        this.source = src;
        this.bitsPerPixel = bitsPerPixel;
        this.sampleCount = sampleCount;
        int maxValues = 1<<bitsPerPixel;
        mask = maxValues-1;
        if (sampleCount>0) {
            expandTable = new int[maxValues];
            for (int i=0; i<maxValues; i++) {
                // The 0xFF mask stores the table bytes as unsigned ints, because Java bytes above
                // 127 are negative.
                expandTable[i] = GREY_EXPAND_TABLES[bitsPerPixel][i] & 0xFF;
            }
            state = 0;
            bitsLeft = 0;
            sampleIndex = 0;
        } else {
            // No samples to expand
            state = -1;
        }
    }

    /**
     * Closes the underlying input stream.
     * @throws IOException if there is an error
     * @see InputStream#close()
     */
    @Override
    public void close() throws IOException {
        source.close();
    }

    /**
     * Reads the next sample from the stream, as a byte value between 0 and 255.
     * @return next sample, as a byte value between 0 and 255, or -1 if the end
     *     of the stream has been reached
     * @throws IOException if there is an error reading the stream
     * @see InputStream#read()
     */
    @Override
    public int read() throws IOException {
        if (state==-1) {
            return state;
        }
        if (bitsLeft==0) {
            currentByte = source.read();
            if (currentByte==-1) {
                // End of stream
                return state = -1;
            }
            bitsLeft = 8;
        }
        bitsLeft -= bitsPerPixel;
        // Example with 2 bits and source byte 0xB4: the first call leaves bitsLeft at 6 and
        // computes index (0xB4>>6)&3 = 2; the next call leaves bitsLeft at 4 and gives index 3.
        int index = (currentByte>>bitsLeft) & mask;
        sampleIndex++;
        // Example with 3 samples of 4 bits per row: the third sample takes the high half of the
        // second byte, and the reset then skips that byte's low half.
        if (sampleIndex>=sampleCount) {
            // Reached end of row - reset counters
            bitsLeft = 0;
            sampleIndex = 0;
        }
        return expandTable[index] & 0xFF;
    }


}
