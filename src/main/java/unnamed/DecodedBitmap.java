/*
 * The pixels of an image that BitmapDecoder decoded into an Android bitmap, row by row: three
 * bytes (red, green, blue) a pixel, or one grey byte when the reader asks for grey. A bitmap that
 * had to be decoded at a smaller sample size is scaled back up to the image's own size, unless it
 * is wanted at its decoded size for display. The bitmap is recycled once the last row is read.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

class DecodedBitmap extends InputStream {
    private final BitmapDecoder decoder;
    private Bitmap bitmap;
    private final int width;
    private final int height;
    private final int sampleSize;
    private final boolean gray;
    private final int[] pixels;
    private final byte[] row;
    private int rowPos;
    private int y = 0;

    /**
     * The readers pass the grey flag as BitmapDecoder.decode's last argument.
     */
    DecodedBitmap(BitmapDecoder decoder, Bitmap bitmap, int originalWidth, int originalHeight, int sampleSize,
            boolean resizeForDisplay, boolean gray) {
        this.decoder = decoder;
        this.bitmap = bitmap;
        this.sampleSize = resizeForDisplay ? 1 : sampleSize;
        this.width = resizeForDisplay || originalWidth <= 0 ? bitmap.getWidth() : originalWidth;
        this.height = resizeForDisplay || originalHeight <= 0 ? bitmap.getHeight() : originalHeight;
        this.gray = gray;
        this.pixels = new int[bitmap.getWidth()];
        this.row = new byte[gray ? width : width * 3];
        this.rowPos = row.length;
    }

    @Override
    public int read() {
        if (rowPos == row.length && !nextRow()) {
            return -1;
        }
        return row[rowPos++] & 0xFF;
    }

    private boolean nextRow() {
        if (y == height || bitmap == null) {
            return false;
        }
        int sourceWidth = bitmap.getWidth();
        int sourceRow = Math.min(y / sampleSize, bitmap.getHeight() - 1);
        bitmap.getPixels(pixels, 0, sourceWidth, 0, sourceRow, sourceWidth, 1);
        for (int x = 0; x < width; x++) {
            int argb = pixels[Math.min(x / sampleSize, sourceWidth - 1)];
            int r = argb >> 16 & 0xFF;
            int g = argb >> 8 & 0xFF;
            int b = argb & 0xFF;
            if (gray) {
                row[x] = (byte) ((r * 30 + g * 59 + b * 11) / 100);
            } else {
                row[x * 3] = (byte) r;
                row[x * 3 + 1] = (byte) g;
                row[x * 3 + 2] = (byte) b;
            }
        }
        y++;
        rowPos = 0;
        if (y == height) {
            close();
        }
        return true;
    }

    @Override
    public void close() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
