/*
 * Descriptor whose createDriver logs and returns a banded raster driver on the HBPL AIO formatter
 * at 300 by 300.
 */
package unnamed;

final class HbplRasterDriver extends Descriptor2
{
    HbplRasterDriver(final int i, final int j, final String name, final String label) {
        super(i, j, name, label);
    }
    
    @Override
    public DocumentBuilder createDriver(final boolean flag) {
        Logger2.log("Creating raster driver with HBPL AIO formatter.");
        return new BandedRasterDriver(PrinterFormatRegistry.createHbplAio(), 300, 300);
    }
}
