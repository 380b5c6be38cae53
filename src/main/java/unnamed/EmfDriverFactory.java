/*
 * Creates an EmfDriver for every request; the pjlSupported flag changes only the debug log
 * message, not the driver that is built.
 */
package unnamed;

final class EmfDriverFactory extends BaseDriverFactory {
   EmfDriverFactory(int model, int port, String vendor, String model2) {
      super(model, port, vendor, model2);
   }

   @Override
   public PrintDriver createDriver(boolean pjlSupported) {
      if (Log.isDebugEnabled()) {
         Log.debug("Creating EMF driver. PJL " + (pjlSupported ? "supported." : "not supported."));
      }

      return new EmfDriver();
   }
}
