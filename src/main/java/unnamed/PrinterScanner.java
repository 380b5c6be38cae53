/*
 * Loads the favourite printers for a PrinterSearchController off the UI thread: the app's store
 * is taken once its reader has finished, and handed to the controller, which updates the list.
 * searching is true while the load runs.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class PrinterScanner implements Runnable {

    final PrinterSearchController owner;
    final PrintApp app;
    volatile boolean searching;

    PrinterScanner(PrinterSearchController owner, PrintApp app) {
        this.owner = owner;
        this.app = app;
    }

    final void start() {
        searching = true;
        new Thread(this, "PrinterScanner").start();
    }

    @Override
    public void run() {
        try {
            owner.setPrinters(app.getDocument());
        } finally {
            searching = false;
        }
    }
}
