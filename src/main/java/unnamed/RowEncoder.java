/*
 * Compresses one row of 24-bit pixels against the row above it (the seed row) with PCL's near
 * replacement delta row method: pixels equal to the seed row are skipped by a count, repeats of
 * one colour become a run, and other pixels are sent as literals. Each pixel is sent as 3 bytes
 * holding its colour shifted right by one, so the lowest blue bit is dropped. Pixels at the end
 * of the row that match the seed row are not sent at all.
 */
package unnamed;

final class RowEncoder {

    private RowEncoder() {
    }

    private static int color(IntArrayView row, int index) {
        return row.colorAt(index) & 0xFFFFFE;
    }

    /** Writes the part of a count that does not fit the command byte: 255s, then the rest. */
    private static int writeExtra(byte[] out, int pos, int rest) {
        while (rest >= 255) {
            out[pos++] = (byte) 255;
            rest -= 255;
        }
        out[pos++] = (byte) rest;
        return pos;
    }

    private static int writePixel(byte[] out, int pos, int pixel) {
        int value = pixel >> 1;
        out[pos++] = (byte) ((value >> 16) & 0x7F);
        out[pos++] = (byte) (value >> 8);
        out[pos++] = (byte) value;
        return pos;
    }

    /**
     * Encodes the first width pixels of row against seed into out and returns the number of bytes
     * written; a row equal to the seed row gives 0.
     */
    static int encode(IntArrayView row, IntArrayView seed, int width, byte[] out) {
        int pos = 0;
        int x = 0;
        while (x < width) {
            // pixels copied from the seed row
            int start = x;
            while (x < width && color(row, x) == color(seed, x)) {
                x++;
            }
            if (x >= width) {
                break;
            }
            int seedCount = x - start;
            int pixel = color(row, x);
            int repeat = 1;
            while (x + repeat < width && color(row, x + repeat) == pixel) {
                repeat++;
            }
            boolean run = repeat >= 2;
            int count;
            if (run) {
                count = repeat;
            } else {
                // literal pixels up to the next repeat or seed match
                count = 1;
                while (x + count < width) {
                    int next = color(row, x + count);
                    if (next == color(seed, x + count)
                            || (x + count + 1 < width && next == color(row, x + count + 1))) {
                        break;
                    }
                    count++;
                }
            }
            int countField = count - (run ? 2 : 1);
            int command = (run ? 0x80 : 0) | (Math.min(seedCount, 3) << 3) | Math.min(countField, 7);
            out[pos++] = (byte) command;
            if (seedCount >= 3) {
                pos = writeExtra(out, pos, seedCount - 3);
            }
            pos = writePixel(out, pos, pixel);
            if (countField >= 7) {
                pos = writeExtra(out, pos, countField - 7);
            }
            if (!run) {
                for (int i = 1; i < count; i++) {
                    pos = writePixel(out, pos, color(row, x + i));
                }
            }
            x += count;
        }
        return pos;
    }
}
