/*
 * Plan for drawing one image on a canvas: the bitmap's source bounds, where it goes, the scale, and the limit on bytes decoded in memory at once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapLimits {
    /** Images with more bytes than this are drawn in strips. */
    public static int maxInMemoryBytes = 4 * 1024 * 1024;

    public final ImageCodec decoder;
    public final RectF clip;
    public final Rect bounds;
    public final RectF origin;
    public final int scale;

    public BitmapLimits(ImageCodec decoder, RectF clip, Rect bounds, RectF origin, int scale) {
        this.decoder = decoder;
        this.clip = clip;
        this.bounds = bounds;
        this.origin = origin;
        this.scale = Math.max(1, scale);
    }

    /** A bitmap for the bounds, reduced by the scale. */
    public Bitmap createBitmap() {
        int w = Math.max(1, bounds.width() / scale);
        int h = Math.max(1, bounds.height() / scale);
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }
}
