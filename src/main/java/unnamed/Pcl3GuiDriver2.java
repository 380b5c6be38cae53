package unnamed;

/**
 * Descriptor of a raster driver that uses the PCL3GUI formatter.
 */
final class Pcl3GuiDriver2 extends Descriptor2
{
    /**
     * Creates a descriptor for this type of driver.
     *
     * @param <code>resId1</code>
     *		first numeric identifier passed to the base descriptor
     * @param <code>stringId1</code>
     *		second numeric identifier passed to the base descriptor
     * @param <code>format</code>
     *		format text passed to the base descriptor
     * @param <code>description</code>
     *		description passed to the base descriptor
     */
    Pcl3GuiDriver2(int resId1, int stringId1, String format, String description)
    {
        super(resId1, stringId1, format, description);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DocumentBuilder createDriver(boolean isColor)
    {
        // The isColor argument is ignored; every driver created is the same banded raster driver
        // at 300 by 300.
        Logger2.logInfo("Creating raster driver with PCL3GUI formatter.");
        return new BandedRasterDriver(
                new RasterPrinterStream(), 300, 300);
    }
}
