/*
 * Driver factory whose raster driver is always a BandedRasterDriver at 600 by 600 with
 * SplPrintJob(1), regardless of sort.
 */
package unnamed;

final class SplV5Driver extends BaseDriverFactory {

	SplV5Driver(final int dpi, final int beginIdx, final String prefix,
			final String description) {
		super(dpi, beginIdx, prefix, description);
	}

	@Override
	public DocumentBuilder createRasterDriver(final boolean sort) {
		Log.logInfo("Creating raster driver with SPL V5 formatter.");
		return new BandedRasterDriver(new SplPrintJob(1), 600, 600);
	}
}
