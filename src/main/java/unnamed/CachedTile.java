/*
 * One tile of a TileCache: a row of tileSize images drawn into an offscreen bitmap, each once
 * (drawnMask), and blitted at the tile's place; fillCount is the slot of the cache's marker
 * bitmap, or -1.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

class CachedTile {
    final TileCache cache;
    private Bitmap bitmap;
    private final Canvas canvas;
    private int drawnMask;
    int fillCount = -1;
    private int row = -1;

    CachedTile(TileCache cache) {
        this.cache = cache;
        bitmap = Bitmap.createBitmap(cache.maxHeight, cache.rowStride, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    void setRow(int row) {
        this.row = row;
    }

    /** The tile's images are drawn again on its next use. */
    void invalidate() {
        drawnMask = 0;
    }

    /** The tile is in use: its images that are not drawn yet (or were not loaded) are drawn now. */
    synchronized void markUsed() {
        int count = cache.tileLength(row);
        CellRange g = cache.geometry;
        for (int i = 0; i < count && i < 32; i++) {
            if ((drawnMask & (1 << i)) != 0)
                continue;
            ParcelableData image = cache.source.getImageAt(row * cache.tileSize + i);
            if (image != null && bitmap != null) {
                int x = g.startOffset + i * (g.cellWidth + g.spacing);
                cache.layerControl.drawFill(canvas, image, x, g.spacing, g.cellWidth, g.getCellHeight());
                if (cache.layerControl.isAnimated(cache.source.getImageIndex(image)))
                    cache.layerControl.drawOutline(canvas, image, x, g.spacing, g.cellWidth, g.getCellHeight());
                drawnMask |= 1 << i;
            }
        }
    }

    /** Blits the tile at (x, y): a partial last tile only up to its last image; then the marker at fillCount. */
    void draw(Canvas target, int x, int y) {
        int count = cache.tileLength(row);
        CellRange g = cache.geometry;
        if (count == cache.tileSize) {
            target.drawBitmap(bitmap, x, y, null);
        } else {
            target.drawRect(x, y, x + cache.maxHeight, y + cache.rowStride, cache.tilePaint);
            Rect from = new Rect(0, 0, g.startOffset + count * (g.cellWidth + g.spacing), cache.rowStride);
            Rect to = new Rect(from);
            to.offset(x, y);
            target.drawBitmap(bitmap, from, to, null);
        }
        if (fillCount != -1 && fillCount == count)
            target.drawBitmap(cache.tileBitmap, x + g.startOffset + fillCount * (g.cellWidth + g.spacing), y + g.spacing, null);
    }

    void recycle() {
        bitmap.recycle();
        bitmap = null;
    }
}
