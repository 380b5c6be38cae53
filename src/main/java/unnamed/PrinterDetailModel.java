/*
 * What the older printer-detail screen PrinterDetail keeps across a configuration change: the
 * printer, its details list (the built PrinterDetailAdapter through an ExportContext), the
 * location relay that the screen attaches to the app's tracker, and the list refresh.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrinterDetail;

public class PrinterDetailModel {
    public final Printer printer;
    public final RefreshRunnable callbacks;
    public final BaseAdapter adapter;
    public final LocationTracker trackingKey;
    private final LocationRelay tracker;

    public PrinterDetailModel(PrinterDetail owner, Printer printer, ItemStore store) {
        this.printer = printer;
        callbacks = new RefreshRunnable(owner);
        PrintApp app = (PrintApp) owner.getApplication();
        trackingKey = app.getController();
        ExportContext details = new ExportContext(owner, app, store, printer, trackingKey);
        adapter = details.printer;
        tracker = details.cache;
    }

    public static LocationRelay getTracker(PrinterDetailModel model) {
        return model.tracker;
    }
}
