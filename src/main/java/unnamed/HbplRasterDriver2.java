/*
 * A descriptor whose createDriver logs a message and returns a PclXlDriver built with "DPL",
 * ignoring the boolean argument.
 */
package unnamed;

final class HbplRasterDriver2 extends Descriptor2 {

    HbplRasterDriver2(int id, int type, String name, String description) {
        super(id, type, name, description);
    }

    @Override
    public DocumentBuilder createDriver(boolean flag) {
        Logger2.logInfo("Creating raster driver with HBPL AIO formatter.");
        return new PclXlDriver("DPL");
    }
}
