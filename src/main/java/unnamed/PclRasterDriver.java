/*
 * Driver factory whose raster driver is always a BandedRasterDriver over a new RasterPrinterStream with
 * 300 and 300 as its size arguments. It logs that choice and never reads isInfoOnly.
 */
package unnamed;

final class PclRasterDriver extends BaseDriverFactory {

    PclRasterDriver(int uiName, int bodyAbstractResId, String extraAbstractLabel1,
            String extraLabel1Data) {
        super(uiName, bodyAbstractResId, extraAbstractLabel1, extraLabel1Data);
    }

    @Override
    public DocumentBuilder createRasterDriver(boolean isInfoOnly) {
        Log.logInfo("Creating raster driver with PCL3GUI formatter.");

        return new BandedRasterDriver(new RasterPrinterStream(), 300, 300);
    }
}
