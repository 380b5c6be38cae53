/*
 * A descriptor whose createDriver logs a message and returns a BandedRasterDriver over a new
 * SplPrintJob at 600 by 600, the same for both values of isColor.
 */
package unnamed;

final class SplV3DriverDescriptor extends Descriptor2 {

    SplV3DriverDescriptor(final int id, final int index, final String name, final String descr) {
        super(id, index, name, descr);
    }

    @Override
    public DocumentBuilder createDriver(final boolean isColor) {
        Logger2.logDebug("Creating raster driver with SPL V3 formatter.");
        return new BandedRasterDriver(new SplPrintJob(0), 600, 600);
    }
}
