package unnamed;

import java.util.Arrays;

/**
 * Collects rendered rows into bands of 128 rows and passes each band to the controller's band
 * sink.
 */
class BandWriter {
    final SplPrintJob writer;
    private ScanLine rowBuffer;
    private int[] buffer; // data buffer for rows
    private int rowsInBand;
    private int bandIndex;
    private Resolution currentImage;

    BandWriter(SplPrintJob aController) {
        writer = aController;
        bandIndex = 0;
    }

    /**
     * Holds 128 rows of the image width; it grows when needed but never shrinks.
     */
    private void ensureBuffer(Resolution bounds) {
        int pixelCount = bounds.width * 128;
        if (buffer == null || buffer.length < pixelCount) {
            buffer = new int[pixelCount];
        }
    }

    /**
     * Sized only on first use, from the first image's width plus rowOffset, and filled with -1.
     */
    private void ensureRowBuffer(Resolution bounds) {
        if (rowBuffer == null) {
            int i = bounds.width + writer.topOffset;
            Log.debug("Pixel width = " + i);
            rowBuffer = new ScanLine(new int[i], i);
            Arrays.fill(rowBuffer.data, -1);
        }
    }

    public void writeRows(Renderer2 backend, Resolution image, boolean anAreaEnabled) {
        int outputIndex;

        this.currentImage = image;
        ensureBuffer(image);
        ensureRowBuffer(image);

        for (int rowsToWrite = image.height; rowsToWrite > 0; ) {
            // Copies only as many rows as fit in the current band; with 100 rows already there, at
            // most 28 go in.
            int rowsToCopy = Math.min(128 - rowsInBand, rowsToWrite);

            if (anAreaEnabled) {
                int y1 = image.height - rowsToWrite;
                int y2 = y1 + rowsToCopy;
                int bandRow = rowsInBand;

                for (int y = y1; y < y2; y++, bandRow++) {
                    backend.getPixels(rowBuffer.data, writer.topOffset, image.width, y);
                    rowBuffer.copyTo(buffer, image.width * bandRow, writer.topOffset, image.width);
                }
            } else {
                // When the area is disabled, rows from the current band row to the end of the
                // buffer are filled with -1 instead of being rendered.
                outputIndex = (rowsInBand * image.width);
                Arrays.fill(buffer, outputIndex, buffer.length, -1);
            }

            rowsToWrite -= rowsToCopy;

            rowsInBand += rowsToCopy;

            if (rowsInBand >= 128) {
                flush();
            }
        }
    }

    /**
     * Writes any partly filled band with a height of 128; bandIndex advances even when the write
     * fails.
     */
    public final void flush() {

        if (rowsInBand > 0) {
            if (!writer.composer.writeBand(bandIndex++, buffer,
                    currentImage.width, currentImage.width, 128)) {
                Log.error("Error writing band");
            }
            rowsInBand = 0;
        }
    }

    /**
     * Only restarts band numbering; buffered rows are kept.
     */
    public void reset() {
        bandIndex = 0;
    }
}
