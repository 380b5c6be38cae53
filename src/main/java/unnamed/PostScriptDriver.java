/*
 * Descriptor for a PostScript driver. When debug logging is on, createDriver logs whether PJL is
 * supported, and it returns a PostScriptGraphics2 built with 2 and that flag.
 */
package unnamed;

final class PostScriptDriver extends Descriptor2 {
    PostScriptDriver(int id, int code, String name, String driverName) {
        super(id, code, name, driverName);
    }

    @Override
    public DocumentBuilder createDriver(boolean pjlEnabled) {
        if (Logger2.isDebugEnabled()) {
            StringBuilder append = new StringBuilder().append("Creating PS driver. PJL ");
            String str = "supported.";
            if (!pjlEnabled) {
                str = "not supported.";
            }
            Logger2.logDebug(append.append(str).toString());
        }
        return new PostScriptGraphics2(2, pjlEnabled);
    }
}
