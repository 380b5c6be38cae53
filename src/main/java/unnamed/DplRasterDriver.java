/*
 * A BaseDriverFactory whose createDriver logs a message and returns a new PclXlDriver named "DPL",
 * whatever useAsyncInput is.
 */
package unnamed;

final class DplRasterDriver extends BaseDriverFactory {
    DplRasterDriver(int outputResolution, int inputColorDepth, String manufacturer, String model) {
	super(outputResolution, inputColorDepth, manufacturer, model);
    }

    @Override
    public PrintDriver createDriver(boolean useAsyncInput) {
	Log.logInfo("Creating raster driver with HBPL AIO formatter.");
	return new PclXlDriver("DPL");
    }
}
