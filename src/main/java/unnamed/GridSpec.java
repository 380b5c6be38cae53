/*
 * Draws a long vertical list of rows as a stack of tiles, each an ImageStripRenderer covering
 * rowsPerTile rows and tileStride pixels. Tiles are cached by tile index, with at most 30 alive.
 * When a new tile is needed at that limit, one of the tiles outside the visible tile range set by
 * setVisibleRange is reused. invalidate creates or refreshes every visible tile, and draw paints
 * the cached tiles that overlap the viewport. Drawing goes through a saturation-zero layer when
 * grayscale display is on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Iterator;

public class GridSpec {

	final ImageProvider rows;
	final DisplayOptions2 display;
	final CellRange metrics;
	final int rowsPerTile;
	final int tileWidth;
	final int tileStride;
	
	/**
	 * Opaque black paint is used to draw the source into buffer; it is then left transparent.
	 */
	Paint bitmapPaint;
	Bitmap buffer;
	private final Bitmap source;
	private final HashMap tiles;
	
	private int visibleStart = 0;
	private int visibleEnd = 0;
	
	private static final Paint grayPaint = new Paint();
	static {
	    ColorMatrix cm = new ColorMatrix();
	    cm.setSaturation(0f);
	    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	    grayPaint.setColorFilter(filter);
	}

	public GridSpec(ImageProvider rows, DisplayOptions2 display, CellRange metrics, int rowsPerTile, int tileWidth, Bitmap source) {
		
		this.rows = rows;
		this.display = display;
		this.metrics = metrics;
		this.rowsPerTile = rowsPerTile;
		this.tileWidth = tileWidth;
		this.source = source;
		// The vertical distance between the tops of neighbouring tiles.
		this.tileStride = this.metrics.totalLength + this.metrics.endPosition;
		tiles = new HashMap();

		this.initBuffer();
	}

	private ImageStripRenderer obtainTile(int id) {
		// The int key is autoboxed to Integer, which matches the Integer keys that put stores.
		ImageStripRenderer tile = (ImageStripRenderer) tiles.get(id);
		if (tile == null) {
			tile = allocateTile();
			tile.setPosition(id);
			tile.invalidate();
			tiles.put(id, tile);
		}
		// Both cached and new tiles reload their visible images on every request.
		tile.loadVisibleImages();
		return tile;
	}

	final int rowsInTile(int tileIndex) {
		// For the last tile this gives only the leftover rows; e.g. 25 rows with rowsPerTile 10
		// gives tile 2 min(10, 5) = 5 rows.
		return Math.min(rowsPerTile, rows.getCount() - rowsPerTile * tileIndex);
	}

	private ImageStripRenderer allocateTile() {

		ImageStripRenderer tile;

		int maxTiles = 30;
		if (tiles.size() < maxTiles) {

			tile = new ImageStripRenderer(this);

		} else {

			// Reuse the tile lying farthest outside the visible range
			int maxdist = -1;
			int farthest = -1;

			for (Iterator iterator = tiles.keySet().iterator(); iterator.hasNext();) {

				int current = ((Integer) iterator.next()).intValue();

				int distance;

				// Distance counts in tiles from the visible range [visibleStart, visibleEnd): tile
				// visibleEnd scores 1, tile visibleStart-1 also scores 1, and visible tiles are
				// never picked.
				if (current >= visibleEnd) {

					distance = current - visibleEnd + 1;

				} else if (current < visibleStart) {

					distance = visibleStart - current;

				} else {

					continue;
				}

				if (distance > maxdist) {

					maxdist = distance;
					farthest = current;
				}
			}

			// The chosen tile is taken out of the map; obtainTile then gives it a new position and
			// stores it under its new id.
			tile = (ImageStripRenderer) tiles.remove(farthest);
		}

		return tile;
	}

	private void initBuffer() {
		bitmapPaint = new Paint();
		bitmapPaint.setStyle(Paint.Style.FILL);
		bitmapPaint.setColor(Color.BLACK);

		// Width is metrics.startPosition and height is metrics.spanLength(); the source bitmap is
		// copied in at the origin.
		buffer = Bitmap.createBitmap(metrics.startPosition, metrics.spanLength(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(buffer);
		canvas.drawBitmap(source, 0, 0, bitmapPaint);
		bitmapPaint.setColor(Color.TRANSPARENT);
	}

	public void markTileDirty(int position) {
		// Converts a row position to a tile index; uncached tiles are ignored.
		int tileId = position / rowsPerTile;
		ImageStripRenderer tile = (ImageStripRenderer) tiles.get(tileId);
		if (tile != null) {
			tile.highlightedIndex = -1;
		}
	}

	public void draw(Canvas canvas, int left, int right, int viewport) {
		
		int currentTile;
		
		int base = tileStride;
		
		if (viewport < 0)
		{
			// Floor division for negative offsets, since Java's / rounds toward zero: with base
			// 100, viewport -1 gives -100/100 = -1, -100 gives -199/100 = -1, and -101 gives -2.
			currentTile = (viewport - base + 1) / base;
		}
		else
		{
			currentTile = viewport / base;
		}
		
		boolean white = display.isGrayscale();

		if (white) {
			canvas.saveLayer(new RectF(0, viewport, left, right + viewport), grayPaint, Canvas.ALL_SAVE_FLAG);
		}

		while (true) {

			int ytile = currentTile * base;
			// Stops at the first tile whose top is at or beyond viewport + right; tiles missing
			// from the cache are skipped and leave a gap.
			if (ytile >= viewport + right) {
				break;
			}
			ImageStripRenderer tile = (ImageStripRenderer) tiles.get(currentTile);
			if (tile != null) {
				tile.draw(canvas, 0, ytile);
			}
			++currentTile;
		}

		if (white) {
			// Closes the layer opened by saveLayer, which applies the gray filter to everything
			// drawn in between.
			canvas.restore();
		}
	}

	public void invalidate() {
		// Every visible tile index is fetched, which creates missing tiles; setVisibleRange should
		// run first, because tile reuse depends on that range.
		for (int i = visibleStart; i < visibleEnd; ++i) {
			obtainTile(i);
		}
	}

	public void updateLastTile(boolean updated) {

		int lastRow = rows.getCount();

		if (updated) {

			// E.g. 25 rows with rowsPerTile 10: tile 2 gets highlightedIndex 25 - 20 = 5, the slot
			// just after its last row.
			int tileIndex = lastRow / rowsPerTile;
			ImageStripRenderer tile = (ImageStripRenderer) tiles.get(tileIndex);
			if (tile == null) {
				tile = obtainTile(tileIndex);
			}
			tile.highlightedIndex = lastRow - tileIndex * rowsPerTile;

		} else {

			// Clears the highlight on the tile holding position getCount(), if that tile is
			// cached.
			markTileDirty(rows.getCount());
		}
	}

	public void recycle() {
		for (Iterator i = tiles.values().iterator(); i.hasNext();) {
			((ImageStripRenderer) i.next()).recycle();
		}
		// Emptying the map makes later obtainTile calls build fresh tiles; the buffer bitmap is
		// recycled too.
		tiles.clear();
		buffer.recycle();
	}

	public boolean setVisibleRange(int start, int end) {

		boolean visibleRangeChanged;

		// The result only says whether the range changed; no tiles are loaded here.
		if ((start == visibleStart) && (end == visibleEnd)) {

			visibleRangeChanged = false;

		} else {

			visibleStart = start;
			visibleEnd = end;
			visibleRangeChanged = true;
		}

		return visibleRangeChanged;
	}
}
