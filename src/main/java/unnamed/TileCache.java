/*
 * Caches CachedTile objects keyed by tile row and draws them onto a view canvas. setVisibleRange
 * stores the visible rows, and invalidate fetches or creates a tile for each of them. Once 30
 * tiles are cached, obtainTile reuses the tile farthest outside that range. drawTiles paints the
 * cached tiles that fall inside the requested window, in grayscale when the ShapeRenderer reports
 * empty. updateTiles and invalidateTile adjust tile fill counts as the source count changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Image cache that uses a fixed number of tiles.
 */
public class TileCache {
	/**
	 * A zero-saturation filter, used as the layer paint so that everything drawn inside the layer
	 * comes out gray.
	 */
	private static final Paint grayscalePaint;
	final ImageSource2 source;
	final ShapeRenderer layerControl;
	Bitmap tileBitmap;
	private final Bitmap sourceBitmap;
	Paint tilePaint;
	
	//range of visible tile rows
	private int firstVisibleRow = 0;
	private int lastVisibleRow = 0;
	
	//vertical distance between the starts of two tile rows
	final int rowStride;
	
	final CellRange geometry;
	final int tileSize, maxHeight;
	
	//tiles by row index
	private final HashMap tileCache;
	
	static {
		grayscalePaint = new Paint();
		ColorMatrix colormatrix = new ColorMatrix();
		colormatrix.setSaturation(0);
		ColorMatrixColorFilter filter =	new ColorMatrixColorFilter(colormatrix);
		grayscalePaint.setColorFilter(filter);
	}
	
	public TileCache(ImageSource2 src, ShapeRenderer cc,
			CellRange g, int nt, int mt, Bitmap b1) {
		this.source = src;
		this.layerControl = cc;
		this.geometry = g;
		this.tileSize = nt;
		this.maxHeight = mt;
		this.sourceBitmap = b1;
		// Row spacing on the canvas: drawTiles places row lr at lr*rowStride.
		this.rowStride = g.totalLength + g.endPosition;
		this.tileCache = new HashMap();
		this.initTileBitmap();
	}
	
	/**
	 * A missing row gets a reused or new tile, which is assigned to the row and invalidated before
	 * it is cached. Every access marks the tile used.
	 */
	private CachedTile getTile(int lr) {
		CachedTile result = (CachedTile)tileCache.get(lr);
		if(result==null) {
			result = obtainTile();
			result.setRow(lr);
			result.invalidate();
			tileCache.put(lr, result);
		}
		result.markUsed();
		return result;
	}
	
	/**
	 * Item count for tile row l, which is shorter for the last row. With tileSize 10 and 25 items,
	 * row 2 holds 5.
	 */
	final int tileLength(int l) {
		return Math.min(tileSize, source.getCount() - l*tileSize);
	}
	
	/**
	 * Creates a new tile while the cache is not full, otherwise evicts the
	 * cached tile farthest from the visible range.
	 */
	private CachedTile obtainTile() {
		if(tileCache.size() < 30) return new CachedTile(this);
		else {
			int maxDist = -1;
			int maxKey = -1;
			Set<Integer> keys = tileCache.keySet();
			for(int key : keys) {
				int d;
				// Measures distance outside the visible range. Rows at or past lastVisibleRow
				// count from 1, rows before firstVisibleRow count by their gap, and rows inside
				// the range are never evicted.
				if(key >= this.lastVisibleRow) {
					d = key - this.lastVisibleRow + 1;
				} else if(key < this.firstVisibleRow) {
					d = this.firstVisibleRow - key;
				} else {
					continue;
				}
				if(d > maxDist) {
					maxDist = d;
					maxKey = key;
				}
			}
			// When every cached row is visible, the cache grows past 30 instead of evicting a
			// tile.
			if(maxDist < 0) return new CachedTile(this);
			return (CachedTile)tileCache.remove(maxKey);
		}
	}
	
	private void initTileBitmap() {
		this.tilePaint = new Paint();
		this.tilePaint.setStyle(Paint.Style.FILL);
		this.tilePaint.setColor(0xFF000000);
		this.tileBitmap = Bitmap.createBitmap(geometry.startPosition, geometry.spanLength(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(this.tileBitmap);
		c.drawBitmap(sourceBitmap, 0, 0, this.tilePaint);
		this.tilePaint.setColor(0x00000000);
	}
	
	public void invalidateTile(int l) {
		int lr = l/tileSize;
		CachedTile tile = (CachedTile)tileCache.get(lr);
		if(tile!=null) {
			// Sets the fill count of the cached tile holding item l to -1. Rows that are not
			// cached are left alone.
			tile.fillCount = -1;
		}
	}
	
	public void drawTiles(Canvas viewCanvas, int pageWidth,
			int pageHeight, int y) {
		int stride = this.rowStride;
		int lr = 0;
		// Floor division for negative y: with stride 100, a y of -1 gives row -1 rather than 0.
		if (y < 0) {
			lr = (y - stride + 1) / stride;
		} else {
			lr = y / stride;
		}
		boolean layer = layerControl.isEmpty();
		if(layer) {
			viewCanvas.saveLayer(new RectF(0, y, pageWidth, y+pageHeight), grayscalePaint,
					Canvas.MATRIX_SAVE_FLAG |
					Canvas.CLIP_SAVE_FLAG |
					Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
					Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
					Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		}
		while((lr*stride) < (y+pageHeight)) {
			CachedTile tile = (CachedTile)this.tileCache.get(lr);
			if(tile!=null) tile.draw(viewCanvas, 0, lr*stride);
			lr++;
		}
		if(layer) {
			viewCanvas.restore();
		}
	}
	
	public void invalidate() {
		for(int lr=this.firstVisibleRow; lr<this.lastVisibleRow; lr++) {
			this.getTile(lr);
		}
	}

	public void updateTiles(boolean skywriting) {
		int size = source.getCount();
		if (!skywriting) {
			this.invalidateTile(source.getCount());
		} else {
			// Sets the fill count of the row holding the last item to the number of items in that
			// row. For example, 25 items with tileSize 10 gives row 2 a fill count of 5.
			int lastTileAddress = size / tileSize;
			CachedTile addressTile = (CachedTile) tileCache.get(lastTileAddress);
			if (addressTile == null)
				addressTile = getTile(lastTileAddress);			
			addressTile.fillCount = (size - lastTileAddress * tileSize);
		}
	}
	
	public void recycle() {
		for(CachedTile tile : (Collection<CachedTile>)tileCache.values()) {
			tile.recycle();
		}
		tileCache.clear();
		tileBitmap.recycle();
	}

	public boolean setVisibleRange(int start, int end) {
		// Returns true only when either bound changed, and returns false when both bounds match
		// the stored ones.
		if((start!=this.firstVisibleRow)
				|| (end!=this.lastVisibleRow)) {
			this.firstVisibleRow = start;
			this.lastVisibleRow = end;
			return true;
		}
		return false;
	}
}
