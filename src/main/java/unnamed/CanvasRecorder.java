/*
 * Renderer that draws into a recording canvas (a Picture being recorded for the print preview).
 * It draws like BitmapRenderer, in colour and with platform typefaces, and passes every decoded
 * image through a BitmapCache under its key, so the recorded picture refers to a bitmap that the
 * cache keeps in a file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

public class CanvasRecorder extends BitmapRenderer {
    private final BitmapCache bitmapSerializer;

    /** Detail level requested by the caller. */
    protected final int level;

    public CanvasRecorder(Canvas canvas, float scale, int level, String cacheKey) {
        super(canvas, scale, true, ColorMode2.PASSTHROUGH);
        this.level = level;
        this.bitmapSerializer = new BitmapCache(cacheKey);
    }

    @Override
    protected ImageDrawCommand createDrawCommand(Canvas canvas, RectF target, Rect clip, PhotoDecoder drawer) {
        final ImageDrawCommand command = super.createDrawCommand(canvas, target, clip, drawer);
        return new ImageDrawCommand(command.decoder, command.clip, command.bounds, command.origin, command.scale) {
            @Override
            public Bitmap createBitmap() {
                Bitmap bitmap = super.createBitmap();
                return bitmap != null ? bitmapSerializer.save(bitmap) : null;
            }
        };
    }
}
