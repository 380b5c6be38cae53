/*
 * Drives a USB printing screen. The constructor reads the printer connection passed in the
 * activity's intent, binds the handler to the activity and, when a connection is present, starts a
 * background thread. loadTestPages fetches the printer's test pages by identifier and posts the
 * outcome to handler as a message, which carries the result back to the activity.
 */
package unnamed;

import android.os.Message;

import com.syveza.printApp.PrintTestPage;
import com.syveza.printApp.UnsupportedUSBActivity;

import java.util.Vector;

public class UsbController {

    private final PrinterConnectionHolder connection;

    public final PrintHandler handler = new PrintHandler();

    Vector testPages;

    /**
     * Construct and initialize the print controller.
     *
     * @param parent The printer activity to be controlled.
     */
    public UsbController(final UnsupportedUSBActivity parent) {

        connection = new PrinterConnectionHolder(parent);

        handler.setActivity(parent);

        // With no connection extra in the intent, no thread is started.
        if (PrinterConnectionHolder.getConnection(connection) != null) {

            Thread pageLoader = new Thread(new ForwardingRunnable(this));
            pageLoader.start();
        }
    }

    public static PrinterConnectionHolder getConnection(UsbController controller) {
        return controller.connection;
    }

    /**
     * Load the printer's list of pages.
     */
    public final void loadTestPages() {

        testPages = PrintTestPage.filterDriverTypes(connection.getPrinter().getChildren());

        // 1 when pages were found, 2 otherwise
        int success = (testPages.size() > 0) ? 1 : 2;
        Message report = Message.obtain(handler, 1431524180, success, 0);
        handler.sendMessage(report);
    }
}
