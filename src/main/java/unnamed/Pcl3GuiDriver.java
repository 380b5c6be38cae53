/*
 * Builds a BandedRasterDriver over a fresh RasterPrinterStream, passing 300 for both numeric
 * arguments; the diag flag is not used.
 */
package unnamed;

final class Pcl3GuiDriver extends BaseDriverFactory
{
	Pcl3GuiDriver(int majV, int minV, String id, String desc)
	{
		super(majV, minV, id, desc);
	}

	@Override
	public DocumentBuilder createDriver(boolean diag)
	{
		Log.logInfo( "Creating raster driver with PCL3GUI formatter." );
		
		return new BandedRasterDriver( new RasterPrinterStream(), 300, 300 );
	}
}
