/*
 * Opens encoded image bytes with one of two decoders, then serves pixel rows, scaled up by an
 * integer factor when needed. In strict mode ImageReaderBase is tried first. ImageIoUtil is used
 * only if that fails or strict mode is off, so at most one decoder object is non-null. Images with
 * alpha that are smaller than the target box get a power-of-two scale, capped by the shift limit.
 * getWidth and getHeight then report the scaled size, and getRGB repeats each source pixel and row
 * scale times. Rows must be requested in increasing order, because the in-between rows reuse the
 * last widened row.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageReader {
    private TransparencyChecker transparency = null;
    private boolean debug = false;
    private int srcWidth = 0;
    private int srcHeight = 0;
    private int scaledWidth = 0;
    private int scaledHeight = 0;
    private int scaleFactor = 1;
    /**
     * The shift limit caps upscaling at 1 << maxShift. A value of 0 or less turns scaling off.
     */
    private int maxShift = AppConfig.verbosity;
    private int scale = 1;
    private ImageSource targetBox;
    private int[] scanline;
    private InputStream inputStream;
    final ImageSource cache;
    /** Milliseconds spent writing images, over all readers. */
    static long totalTime;

    /** Logs the time spent on images and starts the count again. */
    static void logAndReset() {
        Log2.log(1, "Image time %d ms\n", Long.valueOf(totalTime));
        totalTime = 0;
    }
    BitmapImage imageIoImage = null;
    ImageReaderBase zoranImage = null;
    /**
     * If neither decoder opens the stream, the constructor throws IOException, so a built reader
     * always has a decoder.
     */
    ImageReader(ImageSource imageSource, ByteArrayInputStream byteArrayInputStream, ImageSource imageSource2) throws IOException {
        this.cache = imageSource;
        boolean opened = false;
        this.inputStream = byteArrayInputStream;
        this.targetBox = imageSource2;
        if (AppConfig.strictMode) {
            this.zoranImage = ImageReaderBase.open(this.inputStream);
            if (this.zoranImage == null) {
                Log2.log(1, "Could not open stream with Zoran Image class\n");
            } else {
                opened = true;
            }
        }
        if (this.zoranImage == null) {
            try {
                this.imageIoImage = new BitmapImage(byteArrayInputStream);
            } catch (Exception e) {
                Log2.log(1, "Died trying to open stream: " + e.getMessage());
            }
            if (this.imageIoImage == null) {
                Log2.log(1, "Could not open stream with ImageIO\n");
            } else {
                opened = true;
            }
        }
        if (!opened) {
            throw new IOException("Could not open image data stream");
        }
        // These calls must come before the scaled sizes are set. While scaledWidth and
        // scaledHeight are still 0, the getters return the source size.
        this.srcWidth = getWidth();
        this.srcHeight = getHeight();
        // images with alpha that are smaller than the target box are scaled up by a power of two
        if (getTransparency().hasAlpha() && this.maxShift > 0 && (this.targetBox.getWidth() > this.srcWidth || this.targetBox.getHeight() > this.srcHeight && this.srcWidth > 0)) {
            // Doubling the width minus one, then dividing, gives the ratio before rounding up to a
            // power of two. For target width 100 and source width 30: 199 / 30 = 6, which rounds
            // up to 8. With maxShift 2 the cap is 4, so the scaled width is 120.
            this.scaleFactor = nextPowerOfTwo(((this.targetBox.getWidth() + this.targetBox.getWidth()) - 1) / this.srcWidth);
            this.scale = Math.min(this.scaleFactor, 1 << this.maxShift);
            Log2.log(3, "Image " + this.srcWidth + "x" + this.srcHeight + " is smaller than target box's " + this.targetBox.getWidth() + "x" + this.targetBox.getHeight() + "; scaling up by " + this.scale + "\n");
            this.scanline = new int[this.scale * this.srcWidth];
            this.scaledWidth = this.scale * this.srcWidth;
            this.scaledHeight = this.scale * this.srcHeight;
        }
    }

    /**
     * Smears the highest set bit of value-1 into every lower bit, then adds one. For 6: 5 is 101,
     * which becomes 111 = 7, giving 8. An exact power such as 8 stays 8, 1 gives 1, and zero or
     * less returns 1.
     */
    private int nextPowerOfTwo(int value) {
        if (value <= 0) {
            return 1;
        }
        int minusOne = value - 1;
        int spread1 = minusOne | (minusOne >> 1);
        int spread2 = spread1 | (spread1 >> 2);
        int spread4 = spread2 | (spread2 >> 4);
        int spread8 = spread4 | (spread4 >> 8);
        return (spread8 | (spread8 >> 16)) + 1;
    }

    /**
     * Created lazily on first call, and the constructor makes that first call. It is passed this
     * reader and the cache source.
     */
    TransparencyChecker getTransparency() {
        TransparencyChecker transparencyChecker = this.transparency;
        if (this.transparency == null) {
            transparencyChecker = new TransparencyChecker(this.cache, this);
            this.transparency = transparencyChecker;
        }
        return transparencyChecker;
    }

    /**
     * Once scaling is set up, this returns the scaled width. Otherwise it returns the width from
     * whichever decoder is open, or 0.
     */
    int getWidth() {
        int width = this.scaledWidth;
        if (this.scaledWidth != 0) {
            return this.scaledWidth;
        }
        if (this.zoranImage != null) {
            width = this.zoranImage.getWidth();
        }
        if (this.imageIoImage != null) {
            width = this.imageIoImage.getWidth();
        }
        return width;
    }

    int getHeight() {
        int height = this.scaledHeight;
        if (this.scaledHeight != 0) {
            return this.scaledHeight;
        }
        if (this.zoranImage != null) {
            height = this.zoranImage.getHeight();
        }
        if (this.imageIoImage != null) {
            height = this.imageIoImage.getHeight();
        }
        return height;
    }

    /**
     * When rgb is null, a buffer of width entries is allocated. With scale 1 every row is read
     * directly from the decoder. Source row y / scale is read only when y is a multiple of scale.
     * Other rows copy the scanline saved by that base row, so the base row must be fetched first.
     */
    int[] getRGB(int x, int y, int width, int height, int[] rgb, int offset, int scanSize) {
        if (rgb == null) {
            rgb = new int[width];
        }
        if (y % this.scale == 0) {
            if (this.zoranImage != null) {
                this.zoranImage.getRGB(x, y / this.scale, Math.min(this.srcWidth, width), height, rgb, offset, scanSize);
            }
            if (this.imageIoImage != null) {
                this.imageIoImage.getRGB(x, y / this.scale, Math.min(this.srcWidth, width), height, rgb, offset, scanSize);
            }
            if (this.scale > 1) {
                // widen the row in place, keeping a copy for the repeated rows
                for (int col = this.srcWidth - 1; col >= 0; col--) {
                    for (int rep = 0; rep < this.scale; rep++) {
                        rgb[(this.scale * col) + rep] = rgb[col];
                        this.scanline[(this.scale * col) + rep] = rgb[col];
                    }
                }
            }
        } else {
            System.arraycopy(this.scanline, 0, rgb, 0, this.scanline.length);
        }
        return rgb;
    }

    /**
     * Returns the type reported by the open decoder, or 0 if neither is set.
     */
    int getType() {
        int type = 0;
        if (this.zoranImage != null) {
            type = this.zoranImage.getType();
        }
        if (this.imageIoImage != null) {
            type = this.imageIoImage.getType();
        }
        return type;
    }
}
