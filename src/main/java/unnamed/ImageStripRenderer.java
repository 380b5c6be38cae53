/*
 * Draws one tile of a strip of image cells into its own offscreen bitmap and copies that bitmap
 * onto a target canvas. setPosition picks the tile, and loadVisibleImages draws each cell whose
 * image is available, recording it in a bitmask. draw then copies the whole bitmap, or only the
 * filled part for a short tile, and overlays the highlight image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

class ImageStripRenderer {
    final GridSpec grid;
    private Bitmap bitmap;
    private final Canvas canvas;
    /**
     * Bit i is set once cell i of the current tile is drawn. setPosition does not clear it, so
     * invalidate is needed before a new tile's cells are drawn.
     */
    private int loadedMask;
    int highlightedIndex;
    private int position;

    public ImageStripRenderer(GridSpec grid) {
        this.grid = grid;
        this.highlightedIndex = -1;

        bitmap = Bitmap.createBitmap(grid.tileWidth, grid.tileStride,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        position = -1;
    }

    private void drawCell(ParcelableData image, int cell) {
        if (bitmap != null) {
            int cellWidth = grid.metrics.cellWidth;
            // Cell x = startOffset + cell * (cellWidth + spacing), and y = spacing. With
            // startOffset 4, width 100 and spacing 8, cell 2 lands at x 220.
            drawCellAt(image, grid.metrics.startOffset + cell
                    * (cellWidth + grid.metrics.spacing), grid.metrics.spacing);
        }
    }

    private void drawCellAt(ParcelableData image, int x, int y) {
        grid.display.draw(canvas, image, x, y, grid.metrics.cellWidth,
                grid.metrics.getCellHeight());
    }

    public void draw(Canvas canvas, int x, int y) {
        int rows = grid.rowsInTile(position);
        if (rows == grid.rowsPerTile) {
            canvas.drawBitmap(bitmap, x, y, null);
        } else {
            canvas.drawRect(x, y, x + grid.tileWidth, y + grid.tileStride,
                    grid.bitmapPaint);
            int width = grid.metrics.startOffset
                    + rows * (grid.metrics.cellWidth + grid.metrics.spacing);
            Rect oldBounds = new Rect(0, 0, width, grid.tileStride);
            Rect newBounds = new Rect(oldBounds);
            newBounds.offset(x, y);
            canvas.drawBitmap(bitmap, oldBounds, newBounds, null);
        }

        // The highlight image is drawn only when highlightedIndex equals the tile's row count, in
        // the slot just after the last cell.
        if ((highlightedIndex != -1) && (highlightedIndex == rows)) {
            x += grid.metrics.startOffset + ((highlightedIndex)
                    * (grid.metrics.cellWidth + grid.metrics.spacing));
            y += grid.metrics.spacing;
            canvas.drawBitmap(grid.buffer, x, y, null);
        }
    }

    public void invalidate() {
        loadedMask = 0;
    }

    public synchronized int loadVisibleImages() {
        int n = 0;
        int rows = grid.rowsInTile(position);
        // The mask holds the rows not yet drawn: 3 rows with loadedMask 0b010 give 0b111 & ~0b010
        // = 0b101.
        int mask = ((1 << rows) - 1) & ~loadedMask;
        if (mask != 0) {
            int tileOffset = position * grid.rowsPerTile;
            for (int i = 0; i < rows; i++) {
                if (((1 << i) & mask) != 0) {
                    ParcelableData image = grid.rows.getImageAt(tileOffset + i);
                    // A null image leaves its bit clear, so the next call tries that cell again.
                    // The return value counts only the cells drawn now.
                    if (image != null) {
                        drawCell(image, i);
                        loadedMask |= (1 << i);
                        n++;
                    }
                }
            }
        }
        return n;
    }

    public void recycle() {
        bitmap.recycle();
        // Once the bitmap is null, drawCell draws nothing.
        bitmap = null;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
