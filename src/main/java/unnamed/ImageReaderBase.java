/*
 * Base of the stream image decoders (PngImageReader). open probes a stream with each decoder and
 * returns the first one that accepts and initializes it, or null. A decoder reads through
 * dataInput, fills width, height and bitDepth from the header, and hands out rows; getRGB copies
 * rows of ARGB pixels into a caller's buffer. Rows must be asked for in increasing order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

public abstract class ImageReaderBase {
    protected DataInputStream dataInput;
    protected int width;
    protected int height;
    protected byte bitDepth;

    public static ImageReaderBase open(InputStream in) {
        ImageReaderBase reader = new PngImageReader();
        if (!reader.canDecodeInput(in)) {
            return null;
        }
        try {
            reader.initialize();
        } catch (ContentException e) {
            DebugLog2.logMessage(1, "Image decoder failed: " + e.getMessage() + "\n");
            return null;
        }
        return reader;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Copies h rows of w pixels, from column x of row y on, into rgb: row r starts at
     * offset + r * scanSize.
     */
    public void getRGB(int x, int y, int w, int h, int[] rgb, int offset, int scanSize) {
        int[] row = new int[w];
        for (int r = 0; r < h; r++) {
            row = readRowInts(x, y + r, w, row);
            System.arraycopy(row, 0, rgb, offset + r * scanSize, w);
        }
    }

    public abstract int getType();

    public abstract boolean hasAlpha();

    protected abstract int[] readRowInts(int x, int y, int width, int[] buffer);

    protected abstract byte[] readRowBytes(int x, int y, int width, byte[] buffer);

    protected abstract void initialize() throws ContentException;

    protected abstract boolean canDecodeInput(InputStream input);
}
