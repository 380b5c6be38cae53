/*
 * Its createDriver logs a line and returns a new banded raster driver around a new SPL print job,
 * whatever flag it is given.
 */
package unnamed;

final class SplV5RasterDriverFactory extends Descriptor2 {
    SplV5RasterDriverFactory(int id, int kind, String name, String description) {
        super(id, kind, name, description);
    }

    @Override
    public DocumentBuilder createDriver(boolean flag) {
        Logger2.log("Creating raster driver with SPL V5 formatter.");
        return new BandedRasterDriver(new SplPrintJob(1), 600, 600);
    }
}
