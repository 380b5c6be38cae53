package unnamed;

/** Creates the raster driver with the HBPL SFP formatter.
 */

final class HbplSfpDriverFactory extends Descriptor2 {

  HbplSfpDriverFactory(int height, int width, String displayName,String tag)
  {
    super(height, width, displayName, tag);
  }

  /**
   * The flag is not used; every call builds a new driver with a fixed 300 by 300 default size.
   */
  @Override public DocumentBuilder createDriver(boolean ignored)
  {
    Logger2.info("Creating raster driver with HBPL SFP formatter.");
    return new BandedRasterDriver(PrinterFormatRegistry.createHbplSfp(),300,300);
  }
}
