/*
 * The limit on bytes that one image may take when decoded in memory at once; larger images are
 * drawn in strips. An instance is the older canvas's plan for drawing one image: the decoder, the
 * visible part of the canvas, the image's source bounds, the rectangle it goes to and the
 * reduction applied while decoding; createBitmap decodes the bounds at that reduction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLimits {
    /** Images with more bytes than this are drawn in strips. */
    public static int maxInMemoryBytes = 4 * 1024 * 1024;

    public ImageCodec decoder;
    public RectF clip;
    public Rect bounds;
    public RectF target;
    /** The image pixel that the bitmap's first pixel comes from. */
    public Point origin;
    public int scale;

    public BitmapLimits(ImageCodec decoder, RectF clip, Rect bounds, RectF target, int scale) {
        this.decoder = decoder;
        this.clip = clip;
        this.bounds = bounds;
        this.target = target;
        this.scale = Math.max(1, scale);
        this.origin = new Point(Math.max(0, bounds.left), Math.max(0, bounds.top));
    }

    /** The bounds of the image decoded in colour, every scale-th pixel of each axis kept. */
    public Bitmap createBitmap() {
        return decode(null, null);
    }

    /** The bounds of a 1 bit image decoded with its white and black replaced by the given colours. */
    public Bitmap createBitmap(ColorFill white, ColorFill black) {
        return decode(white, black);
    }

    private Bitmap decode(ColorFill white, ColorFill black) {
        ImageHeader size = decoder.getDimensions();
        Rect part = new Rect(bounds);
        if (!part.intersect(0, 0, size.width, size.height)) {
            return null;
        }
        boolean grey = white != null && black != null;
        int components = grey ? 1 : 3;
        decoder.setColorSpace(grey ? "GRAY" : "RGB");
        decoder.setBitDepth(8);
        int w = Math.max(1, part.width() / scale);
        int h = Math.max(1, part.height() / scale);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        byte[] row = new byte[size.width * components];
        int[] pixels = new int[w];
        InputStream in = null;
        try {
            in = decoder.getStream(1);
            for (int y = 0; y < part.bottom; y++) {
                int read = 0;
                while (read < row.length) {
                    int n = in.read(row, read, row.length - read);
                    if (n <= 0) {
                        break;
                    }
                    read += n;
                }
                if (read < row.length) {
                    break;
                }
                int line = y - part.top;
                if (line < 0 || line % scale != 0 || line / scale >= h) {
                    continue;
                }
                for (int x = 0; x < w; x++) {
                    int p = (part.left + x * scale) * components;
                    if (grey) {
                        pixels[x] = (row[p] & 255) >= 128 ? white.getColor() : black.getColor();
                    } else {
                        pixels[x] = Color.rgb(row[p] & 255, row[p + 1] & 255, row[p + 2] & 255);
                    }
                }
                bitmap.setPixels(pixels, 0, w, 0, line / scale, w, 1);
            }
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            StreamUtil.closeQuietly(in);
        }
        return bitmap;
    }
}
