/*
 * Reads PNG scanlines from the frame's inflater stream, reverses each row's filter in place and
 * leaves pixel conversion to subclasses through convertRow and convertPixels. Each row buffer
 * starts with bytesPerPixel leading bytes: all but the last stay zero, the last receives the row's
 * filter type, and pixel data follows. The previous unfiltered row is kept in priorRow for the Up,
 * Average and Paeth filters. readRow must therefore be called once per row, in order, and each
 * call overwrites the array the last call returned.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A PNG scanline decoder is built on a base PNG reader or frame and assists
 * with decoding.
 */
abstract class PngScanlineDecoder {

    final PngImageReader reader;
    int rowBytes = 0;
    byte[] currentRow = null;
    byte[] priorRow = null;
    int bytesPerPixel = 0;
    int rowCount = 0;
    PngImageReader header = null;

    /**
     * Creates a new scanline decoder.
     *
     * @param reader the reader for the actual decoder type.
     * @param frame the frame for which the reader supplies scanlines.
     */
    PngScanlineDecoder(PngImageReader reader, PngImageReader frame) {
        this.reader = reader;
        this.rowBytes = 0;
        this.currentRow = null;
        this.priorRow = null;
        this.bytesPerPixel = frame.bytesPerPixel;
        this.rowCount = 0;
        this.header = frame;

        long size;
        if (frame.bitDepth < 8) {
            // With fewer than eight bits per sample, whole bytes are width divided by pixels per
            // byte, plus one for a partial byte; e.g. width 10 at depth 2 gives 10/4 = 2,
            // remainder 2 adds 1, so 3 data bytes plus the padding.
            size = (long) (frame.width / (8 / frame.bitDepth)) + Math.min(frame.width % (8 / frame.bitDepth), 1) + frame.bytesPerPixel;
        } else {
            // Long arithmetic keeps a product above Integer.MAX_VALUE detectable; e.g. width 100
            // with 3 bytes per pixel gives 300 + 3 = 303.
            size = (long) frame.width * frame.bytesPerPixel + frame.bytesPerPixel;
        }
        if (frame.width < 0 || frame.bytesPerPixel < 0 || size < 0 || size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid PNG row size: width " + frame.width + ", bytes per pixel " + frame.bytesPerPixel);
        }
        this.rowBytes = (int) size;

        this.currentRow = new byte[this.rowBytes];
        this.priorRow = new byte[this.rowBytes];

        // New arrays already hold zeros, so the first row is unfiltered against a row of zeros.
        for (int i = 0; i < priorRow.length; i++) {
            priorRow[i] = 0;
        }
    }

    /**
     * Converts a decoded row.
     *
     * @param in the source row to convert.
     * @return the converted row.
     */
    abstract byte[] convertRow(byte[] in);

    /**
     * Unfilter the scanline using the "sub" method.
     */
    private void unfilterSub() {
        int i;

        for (i = header.bytesPerPixel;
                i < currentRow.length;
                i++) {
            // Masking with 0xFF treats the signed bytes as 0 to 255, and the final mask keeps the
            // sum modulo 256, so 200 + 100 stores 44.
            currentRow[i] = (byte) ((((int) currentRow[i] & 0xFF) + ((int) currentRow[i - header.bytesPerPixel] & 0xFF)) & 0xFF);
        }
    }

    /**
     * Unfilter the scanline using the "up" method.
     */
    private void unfilterUp() {
        int i;

        for (i = header.bytesPerPixel;
                i < currentRow.length;
                i++) {
            // Adds the same byte position from the previous unfiltered row, wrapping modulo 256.
            currentRow[i] = (byte) ((((int) currentRow[i] & 0xFF) + ((int) priorRow[i] & 0xFF)) & 0xFF);
        }
    }

    /**
     * Unfilter the scanline using the "average" method.
     */
    private void unfilterAverage() {
        int i;

        for (i = header.bytesPerPixel;
                i < currentRow.length;
                i++) {
            // The unsigned left and above values are summed as ints before the shift, so the
            // average cannot overflow a byte; 255 and 255 average to 255.
            currentRow[i] = (byte) ((((int) currentRow[i] & 0xFF) + (((int) currentRow[i - header.bytesPerPixel] & 0xFF) + ((int) priorRow[i] & 0xFF) >>> 1)) & 0xFF);
        }
    }

    /**
     * Unfilter the scanline using the "Paeth" method.
     */
    private void unfilterPaeth() {
        int i;

        for (i = header.bytesPerPixel;
                i < currentRow.length;
                i++) {
            // The byte cast wraps the sum modulo 256, as the other filters do.
            currentRow[i] = (byte) ((int) currentRow[i] + paethPredictor(currentRow[i - header.bytesPerPixel], priorRow[i], priorRow[i - header.bytesPerPixel]));
        }
    }

    /**
     * Compute the predicted value for a pixel in the PNG image. These values
     * are used in the computed unfiltered pixel values.
     *
     * @param a the value of the pixel before to the current one
     * @param b the value of the pixel above the current one
     * @param c the value of the pixel above and before the current one
     * @return the predicted value of the pixel at the current location
     */
    private int paethPredictor(byte a, byte b, byte c) {
        int predicted;
        int ai = (int) a & 0xFF;
        int bi = (int) b & 0xFF;
        int ci = (int) c & 0xFF;
        // Picks whichever of a, b and c is nearest to a + b - c, preferring a, then b, on ties;
        // e.g. a=10, b=20, c=15 gives p=15 with distances 5, 5, 0, so c is returned.
        int p = ai + bi - ci;
        int pa = Math.abs(p - ai);
        int pb = Math.abs(p - bi);
        int pc = Math.abs(p - ci);

        predicted = ai;

        if (pa > pb || pa > pc) {

            if (pb <= pc) {
                predicted = bi;
            } else {
                predicted = ci;
            }
        }

        return predicted;
    }

    /**
     * Read the next scanline in the PNG data stream and perform any necessary
     * filtering.
     *
     * @return the next scanline of the PNG data stream.
     */
    byte[] readRow() {
        int bytesRead = 0;
        // The count to read is the filter byte plus the data bytes; e.g. rowBytes 303 with 3 bytes
        // per pixel reads 301 bytes starting at index 2.
        int y = rowBytes - header.bytesPerPixel + 1;

        try {
            do {
                // An inflater read may return fewer bytes than requested, so the loop continues
                // until the row is full or the stream ends.
                int count = header.inflaterStream.read(currentRow, header.bytesPerPixel - 1 + bytesRead, y - bytesRead);
                if (count < 0) {
                    break;
                }
                bytesRead += count;
            } while (bytesRead < y);

        } catch (IOException ex) {
            Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, ex);
        }

        // A short row is only reported; bytes not overwritten keep their values from the previous
        // row.
        if (bytesRead != rowBytes - header.bytesPerPixel + 1) {
            System.out.println("Oops!  Got " + bytesRead + " bytes when we were expecting " + (rowBytes - header.bytesPerPixel + 1));
        }

        // The byte is signed, so filter types above 127 arrive negative and reach the default
        // branch.
        int filterNum = currentRow[header.bytesPerPixel - 1];

        if (filterNum != 0) {
            // The filter byte is cleared so the leading bytes are all zero again before
            // unfiltering.
            currentRow[header.bytesPerPixel - 1] = (byte) 0;

            switch (filterNum) {
                case 1:
                    unfilterSub();
                    break;
                case 2:
                    unfilterUp();
                    break;
                case 3:
                    unfilterAverage();
                    break;
                case 4:
                    unfilterPaeth();
                    break;
                default:
                    // An unknown filter leaves the row as read, still filtered.
                    System.out.println("can't handle PNG scanline filter " + filterNum);
            }
        }

        // Only the data bytes are copied, so priorRow's leading bytes stay zero and the next row's
        // filters see this row's unfiltered values.
        System.arraycopy(currentRow, header.bytesPerPixel, priorRow, header.bytesPerPixel, rowBytes - header.bytesPerPixel);

        return currentRow;
    }

    /**
     * Converts a row of pixels.
     *
     * @param inArr the row to convert
     * @return the converted array of pixels
     */
    abstract int[] convertPixels(int[] inArr);
}
