/*
 * Shows the details of the older printer-detail screen PrinterDetail again, on the UI thread,
 * after the location has changed.
 */
package unnamed;

import com.syveza.printApp.PrinterDetail;

public class RefreshRunnable implements Runnable {

    public PrinterDetail owner;

    public RefreshRunnable(PrinterDetail activity) {
        owner = activity;
    }

    @Override
    public void run() {
        PrinterDetail.getModel(owner).adapter.notifyDataSetChanged();
    }
}
