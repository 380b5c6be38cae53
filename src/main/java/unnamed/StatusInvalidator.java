/*
 * Runs on its own thread to refresh the status of the favourite printers that the given mode
 * selects, and saves the favourites when any of them was refreshed.
 */
package unnamed;

import com.syveza.printApp.PrintAppBase;

public class StatusInvalidator implements Runnable {

    private final PrintAppBase app;
    private final WakeMode mode;

    public StatusInvalidator(PrintAppBase app, WakeMode mode) {
        this.app = app;
        this.mode = mode;
    }

    public void run() {
        ItemStore favourites = app.getDocument();
        if (favourites.refreshPrinters(mode)) {
            app.attachDocument(favourites, false);
        }
    }
}
