/*
 * Registers a driver factory whose createDriver always returns a new BandedRasterDriver wrapping a
 * new IvecFormatter, passing 300 for both numeric arguments.
 */
package unnamed;

import java.io.IOException;

/**
 * Driver factory that creates a raster driver using the IVEC formatter.
 */
final class IvecRasterDriver extends BaseDriverFactory
{
	/**
	 * @see BaseDriverFactory#BaseDriverFactory(int, int, String, String)
	 */
	IvecRasterDriver(final int id, final int rank, final String displayName, final String description)
	{
		super(id, rank, displayName, description);
	}

	@Override
	public DocumentBuilder createDriver(final boolean printerFeatures) throws IOException
	{
		// printerFeatures is not used, so every call builds the same configuration.
		Log.logInfo("Creating raster driver with IVEC formatter.");
		return new BandedRasterDriver(new IvecFormatter(), 300, 300);
	}
}
