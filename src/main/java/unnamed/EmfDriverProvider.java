package unnamed;

/**
 * Always returns a new EmfDriver; the PJL flag only changes the log line.
 */
final class EmfDriverProvider extends Descriptor2 {

  EmfDriverProvider(int nameId, int priority, String sharedLibrary, String entryPoint) {
    super(nameId, priority, sharedLibrary, entryPoint);
  }

  @Override
  public DocumentBuilder createDriver(boolean pjlSupported) {
    if (Logger2.isInfoEnabled()) {
      Logger2.info("Creating EMF driver. PJL " + (pjlSupported ? "supported." : "not supported."));
    }
    return new EmfDriver();
  }

}
