/*
 * Rasterises recorded drawing content into a reusable ARGB_8888 Android bitmap and reads its
 * pixels back by rows. configure accepts only format 0 with depth 8. prepareBitmap sizes the
 * bitmap and whitens it. render wraps the bitmap in a Canvas with the given matrix and replays
 * either recorder type, and getPixels copies rows out. isRendered returns the boolean from the
 * last replay, and reset drops the bitmap and clears the BaseCanvasRenderer caches so the next
 * prepareBitmap allocates afresh.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.IOException;

public class BitmapRasterizer implements Renderer2
{
	/**
	 * Size of the bitmap as allocated, -1 until prepareBitmap runs; getPixels also uses its width
	 * as the row stride.
	 */
	private Resolution	bitmapSize = new Resolution( -1, -1 );

	private Bitmap bitmap;

	private SizeF	targetSize = new SizeF( -1.0F, -1.0F );

	private int			format	= -1;
	private int			depth	= -1;
	private float		scale;
	private ColorMode2	resultHandler;

	private boolean rendered;

	private final int	maxBitmapSize;

	/**
	 * Create new bitmap renderer.
	 */
	public BitmapRasterizer()
	{
		// A quarter of the heap left after 10 MB, clamped between 1.5 MB and 4 MB: a 64 MB heap
		// gives 13.5 MB, capped to 4 MB, while a 12 MB heap gives 0.5 MB, raised to 1.5 MB. It is
		// only reported through getMaxBitmapSize; prepareBitmap does not check it.
		this.maxBitmapSize = (int) Math.min(
			4 * 1024 * 1024, // 4Mb.
			Math.max(
				3 * 512 * 1024, // 1.5Mb.
				(Runtime.getRuntime().maxMemory() - 10 * 1024 * 1024) / 4 // allocate just 1/4th of available memory for buffer
			)
		);

		Log.logInfo( "Max bitmap size for raster: " + this.maxBitmapSize / 1024 + "Kb" );
	}

	@Override
	public void configure(
		float		tW,
		float		tH,
		int			format,
		int			depth,
		float		margin,
		float		scale,
		ColorMode2	resultHandler
	)
	{
		this.format = format;
		this.depth = depth;

		// Only format 0 with depth 8 passes; both values are already stored when the exception is
		// thrown.
		if ( this.format != 0 || this.depth != 8 )
		{
			throw new UnsupportedOperationException();
		}

		this.targetSize.width = tW;
		this.targetSize.height = tH;
		this.scale = scale;
		this.resultHandler = resultHandler;
	}

	@Override
	public void render( Graphics record, Transform obj, Matrix2D m ) throws IOException
	{
		// Cleared first, so a record of any other Graphics type leaves isRendered false.
		this.rendered = false;

		if ( record instanceof PictureRecorder2 )
		{
			PictureRecorder2	pr2 = (PictureRecorder2) record;

			// Draws straight onto the shared bitmap, so prepareBitmap must have run before render.
			Canvas	canvas = new Canvas( this.bitmap );
			
			canvas.setMatrix(BaseCanvasRenderer.toMatrix(m));

			this.rendered = pr2.drawTo( canvas );
		}
		else if ( record instanceof PictureRecorder )
		{
			PictureRecorder	pr = (PictureRecorder) record;
			Canvas	canvas = new Canvas( this.bitmap );
			canvas.setMatrix(BaseCanvasRenderer.toMatrix(m));

			this.rendered = pr.drawRecords( canvas, obj, this.scale, this.resultHandler );

		}
	}

	@Override
	public void getPixels( int[] pixels, int index, int width, int row )
	{
		getPixels( pixels, index, width, row, 1 );
	}
	
	public void getPixels( int[] pixels, int index, int width, int row, int rows )
	{
		if ( this.bitmap == null )
		{
			throw new IllegalStateException();
		}
		
		// The stride is the full bitmap width, not width: reading width 100 over 2 rows of a
		// 200-wide bitmap puts the second row at index + 200.
		this.bitmap.getPixels( pixels, index, bitmapSize.width, 0, row, width, rows );
	}

	@Override
	public byte[] encode( PointArrayRecord obj, int format, int depth )
	{
		byte[] row = null;
		
		try
		{
			row = BitmapRenderer.renderToRgb( obj, format, depth );
		}
		catch ( IOException ioe )
		{
			Log.logThrowable( ioe );
		}
		
		// Null when renderToRgb throws IOException, which is only logged.
		return row;
	}
	
	@Override
	public void prepareBitmap( Resolution size )
	{
		if ( this.bitmap != null )
		{
			// An existing bitmap is kept when it is at least as large in both dimensions, so an
			// 800x600 bitmap serves a 400x300 request at its full size; only a larger request
			// recycles and reallocates.
			if ( this.bitmapSize.width < size.width || this.bitmapSize.height < size.height )
			{
				this.bitmap.recycle();

				this.bitmap = null;
			}
		}
		
		if ( this.bitmap == null )
		{
			this.bitmapSize.width = size.width;
			this.bitmapSize.height = size.height;

			this.bitmap = Bitmap.createBitmap( this.bitmapSize.width, this.bitmapSize.height, Bitmap.Config.ARGB_8888 );
		}

		// Erased on every call, whether reused or new, so no pixels from the previous render
		// remain.
		this.bitmap.eraseColor( Color.WHITE );
	}

	@Override
	public void reset()
	{
		this.bitmap = null;

		this.bitmapSize.width = -1;
		this.bitmapSize.height = -1;
		this.format = -1;
		this.depth = -1;
		this.scale = 0;
		
		BaseCanvasRenderer.clearCaches();
	}

	@Override
	public int getMaxBitmapSize()
	{
		return this.maxBitmapSize;
	}
	
	@Override
	public boolean isRendered()
	{
		return this.rendered;
	}

	@Override
	public final Graphics createContent()
	{
		return new PictureRecorder();
	}
}
