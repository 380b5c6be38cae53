/*
 * Plan for drawing one image on a canvas: the decoder, the part of the canvas that is visible, the
 * image's source bounds, the page rectangle it goes to and the reduction applied while decoding.
 * createBitmap decodes the image at that reduction: compressed formats that the platform reads go
 * through BitmapFactory, and the others are read as decoded RGB rows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

public class ImageDrawCommand {
    public final PhotoDecoder decoder;
    public final RectF clip;
    public final Rect bounds;
    public final RectF origin;
    public final int scale;

    public ImageDrawCommand(PhotoDecoder decoder, RectF clip, Rect bounds, RectF origin, int scale) {
        this.decoder = decoder;
        this.clip = clip;
        this.bounds = bounds;
        this.origin = origin;
        this.scale = Math.max(1, scale);
    }

    /** The image decoded with every scale-th pixel of each axis kept; null if it cannot be read. */
    public Bitmap createBitmap() {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = decoder.openStreamFor(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (RuntimeException e) {
            Log.logThrowable(e);
        } finally {
            close(in);
        }
        if (bitmap == null) {
            bitmap = decodeRows();
        }
        return bitmap;
    }

    private Bitmap decodeRows() {
        Resolution size = decoder.getResolution();
        if (size == null || size.width <= 0 || size.height <= 0) {
            return null;
        }
        decoder.setColorSpace("RGB");
        decoder.setOutputBitDepth(8);
        int w = Math.max(1, size.width / scale);
        int h = Math.max(1, size.height / scale);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        byte[] row = new byte[size.width * 3];
        int[] pixels = new int[w];
        InputStream in = null;
        try {
            in = decoder.openStreamFor(3);
            for (int y = 0; y < size.height; y++) {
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
                if (y % scale != 0 || y / scale >= h) {
                    continue;
                }
                for (int x = 0; x < w; x++) {
                    int p = x * scale * 3;
                    pixels[x] = Color.rgb(row[p] & 255, row[p + 1] & 255, row[p + 2] & 255);
                }
                bitmap.setPixels(pixels, 0, w, 0, y / scale, w, 1);
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } catch (RuntimeException e) {
            Log.logThrowable(e);
        } finally {
            close(in);
        }
        return bitmap;
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
    }
}
