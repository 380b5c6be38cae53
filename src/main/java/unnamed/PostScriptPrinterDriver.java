/*
 * Printer driver factory that builds a PostScript document builder and passes through whether PJL
 * wrapping is used.
 */
package unnamed;

/**
 * PostScript print driver
 */
final class PostScriptPrinterDriver extends BaseDriverFactory {
    PostScriptPrinterDriver(int type, int flags, String printerName, String port) {
        super(type, flags, printerName, port);
    }

    @Override
    public PrintDriver createDriver(boolean usePjlWrap) {
        // The log message is built only when info logging is enabled.
        if (Log.isInfoEnabled()) {
            Log.logInfo(new StringBuilder().append("Creating PS driver. PJL ").append(usePjlWrap ? "supported." : "not supported.").toString());
        }
        return new PostScriptGraphics2(2, usePjlWrap);
    }
}
