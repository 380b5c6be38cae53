/*
 * Builds a new PclXlDriver named "PCLXL" on every call; pjlSupported only changes the info log
 * message.
 */
package unnamed;

final class XlDriverFactory extends BaseDriverFactory {

  XlDriverFactory(int printerId, int driverFlags, String physicalPort, String driverName) {
    super(printerId, driverFlags, physicalPort, driverName);
  }

  @Override
  public PrintDriver createDriver(boolean pjlSupported) {
    // The message is built only when info logging is on.
    if (Log.isInfoEnabled()) {
      String pjlMsg = (pjlSupported) ? "supported." : "not supported.";
      Log.info("Creating XL driver. PJL " + pjlMsg);
    }
    return new PclXlDriver("PCLXL");
  }

}
