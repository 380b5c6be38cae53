/*
 * Collects raster rows into a buffer of fixed 128-row bands and hands each full band to the print
 * job's composer, numbering bands with a running index. writeRows pulls rows from a Renderer2 one
 * at a time through a single padded row buffer, copies them into the band, and calls flush
 * whenever 128 rows have gathered. A caller must call flush afterwards to emit a partial last
 * band. bandRowCount and bandIndex carry over between writeRows calls, so consecutive tiles
 * continue filling the same band.
 */
package unnamed;

import java.util.Arrays;

class BandedRasterWriter
{
    private int[] bandBuffer;
    /**
     * Rows already placed in the current band, from 0 to 128; only flush sets it back to 0.
     */
    private int bandRowCount;
    private IntArrayView pixelRow;
    private Resolution tileInfo;
    final SplPrintJob rasterInfo;
    private int bandIndex;

    // each band holds 128 rows
    private void ensureBandBuffer(Resolution tileInfo)
    {
        int bufferSize = tileInfo.width * 128;

        if ((bandBuffer == null) || (bandBuffer.length < bufferSize))
        {
            bandBuffer = new int[bufferSize];
        }
    }

    private void ensureRowBuffer(Resolution tileInfo)
    {
        if (pixelRow == null)
        {
            // The row is widened by topOffset because getPixels writes starting at that index,
            // leaving the first topOffset entries at -1. The buffer is allocated on the first call
            // only and reused afterwards.
            int pixelWidth = tileInfo.width + rasterInfo.topOffset;
            Logger2.logDebug("Pixel width = " + pixelWidth);
            pixelRow = new IntArrayView(new int[pixelWidth], pixelWidth);

            Arrays.fill(pixelRow.data, -1);
        }
    }

    public void writeRows(Renderer2 sink, Resolution tileInfo,
        boolean isStreamTopDown)
    {
        this.tileInfo = tileInfo;

        this.ensureBandBuffer(tileInfo);
        this.ensureRowBuffer(tileInfo);

        int rowsLeft = tileInfo.height;

        while (rowsLeft > 0)
        {
            // Example: with 100 rows already in the band and 300 rows left, 28 rows are taken now,
            // the band is flushed, and the next pass starts a fresh band.
            int rowsToWrite = Math.min(128 -
                bandRowCount, rowsLeft);

            if (isStreamTopDown)
            {
                int startRow = tileInfo.height - rowsLeft;
                int endRow = startRow + rowsToWrite;
                int i = bandRowCount;

                for (int y = startRow; y < endRow; y++, ++i)
                {
                    sink.getPixels(pixelRow.data, rasterInfo.topOffset,
                        tileInfo.width, y);

                    pixelRow.copyTo(bandBuffer, tileInfo.width * i,
                        rasterInfo.topOffset, tileInfo.width);
                }
            }
            else
            {
                // This branch reads no pixels; it sets every entry from the current band row to
                // the end of the buffer to all one bits.
                int bufferPos = bandRowCount * tileInfo.width;
                Arrays.fill(bandBuffer, bufferPos, bandBuffer.length, ~0);
            }

            rowsLeft -= rowsToWrite;
            bandRowCount += rowsToWrite;

            if (bandRowCount >= 128)
            {
                this.flush();
            }
        }
    }

    public final void flush()
    {
        if (bandRowCount > 0)
        {
            // Width is passed twice and height is always 128, so a partial band is written at full
            // size with whatever the unfilled rows still hold.
            if (!rasterInfo.composer.writeBand(bandIndex++, bandBuffer, tileInfo.width,
                    tileInfo.width, 128))
            {
                Logger2.logInfo("Error writing band");
            }

            bandRowCount = 0;
        }
    }

    public void reset()
    {
        // Only the band numbering restarts; rows pending in the band buffer are kept.
        this.bandIndex = 0;
    }

    BandedRasterWriter(SplPrintJob writer)
    {
        this.rasterInfo = writer;
        this.bandIndex = 0;
    }
}
