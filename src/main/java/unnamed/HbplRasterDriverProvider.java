/*
 * Driver factory whose raster driver is always a BandedRasterDriver built around the HBPL AIO
 * formatter.
 */
package unnamed;

final class HbplRasterDriverProvider extends BaseDriverFactory {
    HbplRasterDriverProvider(int rasterDpi, int vectorDpi, String rawSpec, String driverSpec) {
        super(rasterDpi, vectorDpi, rawSpec, driverSpec);
    }

    @Override
    public DocumentBuilder createRasterDriver(boolean flag) {
        Log.logInfo("Creating raster driver with HBPL AIO formatter.");
        // The flag argument is not consulted, and both resolution arguments are fixed at 300.
        return new BandedRasterDriver(CreatorInfo.createHbplAioFormatter(), 300, 300);
    }
}
