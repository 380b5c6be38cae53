/*
 * The printer listener that MainFrag registers with the application while it exists: when the
 * printers are reset it rebuilds the screen that MainFrag shows, on the UI thread.
 */
package unnamed;

import com.syveza.printApp.MainFrag;

public class PrintAppListener implements PrinterListener, Runnable {
    private final MainFrag activity;

    public PrintAppListener(MainFrag activity) {
        this.activity = activity;
    }

    @Override
    public void reset() {
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.reselectPosition();
    }
}
