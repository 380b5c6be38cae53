/*
 * Starts the print engine, or the preview engine, off the main thread: the fonts worker and the
 * print driver. With logging asked for, it first installs the file-configured logger.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public class InitThread extends Thread {

    private final boolean printEngine;
    private final String driver;
    private final boolean logging;

    public InitThread(Context context, InitCallback callback, boolean printEngine, AppCallbacks app, String driver, boolean logging) {
        super("InitThread");
        this.printEngine = printEngine;
        this.driver = driver;
        this.logging = logging;
    }

    @Override
    public void run() {
        if (logging) {
            Logger2.setLogger(new ConfigFileLogger());
        }
        Logger2.logInfo("Starting the print engine for driver " + driver);
        try {
            if (printEngine) {
                PrintFontInitializer.initPrintEngine();
            } else {
                PrintFontInitializer.initPrintPreview();
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
