/*
 * Descriptor whose createDriver logs a message and returns a BandedRasterDriver with a GifEncoder
 * at 360 by 360; user_flag is ignored.
 */
package unnamed;

final class EscPrRasterDriver extends Descriptor2 {

	
	EscPrRasterDriver(
		int k, int v, String n, String d)
	{
		super(k, v, n, d);
	}

	
	@Override
	public DocumentBuilder createDriver(boolean user_flag) 
	{
		Logger2.log("Creating raster driver with ESC-PR formatter.");
		return new BandedRasterDriver(
				new GifEncoder(),360, 360);
	}
}
