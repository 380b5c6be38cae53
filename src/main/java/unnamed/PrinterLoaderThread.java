/*
 * Loads the stored printers for a PrinterListController once, off the UI thread, and hands them
 * to the controller, which tells its handler.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class PrinterLoaderThread extends Thread {
    boolean started;
    final PrinterListController owner;
    private final PrintApp app;

    PrinterLoaderThread(PrinterListController owner, PrintApp app) {
        super("PrinterLoader");
        this.owner = owner;
        this.app = app;
    }

    @Override
    public synchronized void start() {
        started = true;
        super.start();
    }

    @Override
    public void run() {
        if (app != null) {
            owner.setPrinterInfo(app.getPrinters());
        }
    }
}
