/*
 * Runs one print job: it checks that a printer is set, wraps it with the job's settings in a
 * PrintGraphicsBridge, and passes the job file's path through Converter into that bridge. When a
 * logger name is returned, it opens a log stream and reads a comma-separated list of codes that
 * switch numbered debug categories on or off before conversion. The printer and any log stream are
 * closed in a finally block. Every throwable is rethrown unwrapped, so checked exceptions outside
 * the declared list can escape too.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractPrintJob extends OutputThread {
    protected AbstractPrintJob(int copyCount, String parentKey) {
        super(parentKey);
        this.copyCount = copyCount;
    }

    @Override
    protected void runJob() throws IOException, ParseException2, XmlFormatException{
        try {
            // This plain Exception is caught by the outer catch and rethrown unchanged through
            // sneakyThrow.
            if (printer == null)
                throw new Exception("No printer");
            // printOptions must be a PrintItemAdapter; otherwise the ClassCastException leaves
            // through the outer catch before any stream is opened.
            PrintGraphicsBridge drv = new PrintGraphicsBridge(printer, ((PrintItemAdapter) printOptions).getSettings());
            String driverID = file.getPath();
            OutputStream strm = null;
            try {
                String debugStr = Logger2.getLoggerName();
                // A null logger name means no log stream, so strm stays null and Converter
                // receives null.
                if (debugStr != null) {
                    // A log file path opens a file stream; without one, output goes to a
                    // LogOutputStream.
                    String logFile = Checker.getLogFilePath();
                    if (logFile != null)
                        strm = new FileOutputStream(logFile);
                    else
                        strm = new LogOutputStream();
                    // An empty name still opens the stream but changes no category.
                    if (debugStr.length() > 0) {
                        String[] debugLines = debugStr.split(",");
                        for (int i = 0, limit = debugLines.length; i < limit; ++i) {
                            // Each item is upper-cased, so "me,!pa" enables category 1 and
                            // disables 2. Items are not trimmed, so " PA" matches nothing and is
                            // ignored. Later items win, so "ME,!ME" leaves category 1 disabled.
                            final String key = debugLines[i].toUpperCase();
                            if (key.equalsIgnoreCase("ME"))
                                DebugLog2.setEnabled(1, true);
                            else if (key.equals("PA"))
                                DebugLog2.setEnabled(2, true);
                            else if (key.equals("LA"))
                                DebugLog2.setEnabled(3, true);
                            else if (key.equals("EM"))
                                DebugLog2.setEnabled(4, true);
                            else if (key.equals("DR"))
                                DebugLog2.setEnabled(5, true);
                            else if (key.equals("CO"))
                                DebugLog2.setEnabled( 6, true);
                            else if (key.equals("EA"))
                                DebugLog2.setEnabled(7, true);
                            else if (key.equals("PL"))
                                DebugLog2.setEnabled(8, true);
                            else if (key.equals("AB"))
                                DebugLog2.setEnabled(9, true);
                            else if (key.equals("TI"))
                                DebugLog2.setEnabled(10, true);
                            else if (key.equals("DI"))
                                DebugLog2.setEnabled(11, true);
                            else if (key.equals("!ME"))
                                DebugLog2.setEnabled(1, false);
                            else if (key.equals("!PA"))
                                DebugLog2.setEnabled(2, false);
                            else if (key.equals("!LA"))
                                DebugLog2.setEnabled(3, false);
                            else if (key.equals("!EM"))
                                DebugLog2.setEnabled(4, false);
                            else if (key.equals("!DR"))
                                DebugLog2.setEnabled(5, false);
                            else if (key.equals("!CO"))
                                DebugLog2.setEnabled( 6, false);
                            else if (key.equals("!EA"))
                                DebugLog2.setEnabled(7, false);
                            else if (key.equals("!PL"))
                                DebugLog2.setEnabled(8, false);
                            else if (key.equals("!AB"))
                                DebugLog2.setEnabled(9, false);
                            else if (key.equals("!TI"))
                                DebugLog2.setEnabled(10, false);
                            else if (key.equals("!DI"))
                                DebugLog2.setEnabled(11, false);
                        }
                    }
                }
                // These static fields are global, so they are shared with anything else reading
                // AppSettings while this job runs.
                AppSettings.cancelled = false;
                AppSettings.printerName = file.getDisplayName();
                // The job file's path goes in as the driver ID, the bridge as output and the
                // possibly null log stream, along with copyCount.
                new Converter().convert(driverID, null, drv, strm, copyCount, -1);
                // This is reached only when convert returns normally; after a failure the finally
                // block still closes the printer.
                drv.finish();
            } finally {
                // The printer's connection is closed as the raster thread closes it, and the
                // stream even when conversion fails; a close failure is only logged
                // so it cannot hide the original error.
                printer.close();
                if (strm != null) try {
                    strm.close();
                } catch (IOException logOnly) {
                    Logger2.logException(logOnly);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword only
            // satisfies the compiler's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onFinish() { }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails at runtime; at the call site T is inferred as
        // RuntimeException, so no checked exception has to be declared.
        throw (T) thrown;
    }

    private final int copyCount;
}
