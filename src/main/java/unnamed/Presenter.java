/*
 * The state of the favourites print dialog that outlives its fragment: the document to print, the
 * favourite printers and the adapter that shows them, the handler that carries messages to the
 * fragment, and the job status refresh of the printers shown. The favourites are read on a thread
 * of their own, and the handler hands them to the adapter.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.syveza.printApp.PrintApp;

import java.util.Vector;

class Presenter {

    final PrintApp app;

    /** The document that the intent brought, or null when there is nothing to print. */
    final PrinterJob document;

    final DialogMessageHandler handler = new DialogMessageHandler();

    private final PrintJobRefresher updateHandler;

    /** The job refresh request still registered, if any. */
    private IdVector pendingTask;

    FragmentActivity activity;

    ListItemAdapter adapter;

    /** Null until the favourites have been read. */
    ItemStore printerList;

    /** The last status shown, so that a report that changes nothing causes no redraw. */
    Diagnostic lastStatus;

    /** True while the favourites are being read. */
    boolean loading;

    /** Set until the first resume has checked the network and the document's format. */
    boolean pendingCheck = true;

    Presenter(PrintApp app, PrinterJob document) {
        this.app = app;
        this.document = document;
        app.addHandler(handler);
        updateHandler = new PrintJobRefresher(handler);
    }

    /**
     * Gives the fragment a new adapter over the favourites, and starts reading them the first
     * time.
     */
    final void attach(FavouritesDialogFragment fragment) {
        adapter = new ListItemAdapter(fragment, printerList);
        if (printerList == null && !loading) {
            reloadPrinters();
        }
    }

    /**
     * Reads the favourites again on a thread of their own; the handler then hands them to the
     * adapter.
     */
    final void reloadPrinters() {
        loading = true;
        new Thread(new Runnable() {
            public void run() {
                setPrinters(app.getDocument());
            }
        }, "LoadFavourites").start();
    }

    /**
     * Stores the list before the message is posted, so the handler sees the new list.
     */
    final void setPrinters(ItemStore updated) {
        printerList = updated;
        handler.sendMessage(handler.obtainMessage(4604756));
    }

    /**
     * The favourites have arrived: the progress indicator goes off.
     */
    final void prepareChange() {
        loading = false;
        if (activity != null) {
            activity.setProgressBarIndeterminateVisibility(false);
        }
    }

    final void finishChange() {
        refresh();
    }

    /**
     * Asks for job status updates of the favourites; at most one request stays registered.
     */
    final void refresh() {
        if (printerList != null) {
            Vector uids = new Vector();
            if (PrintJobRefresher.refreshJobs(app, printerList.getPrinters(), uids)) {
                handler.sendMessage(handler.obtainMessage(5456725, 1, 0));
            }
            if (uids.size() > 0) {
                stop();
                pendingTask = EventDispatcher.newRequest(uids);
                EventDispatcher.register(pendingTask, updateHandler);
            }
        }
    }

    /**
     * Cancels the job refresh request still registered.
     */
    final void stop() {
        if (pendingTask != null) {
            EventDispatcher.unregister(pendingTask);
            pendingTask = null;
        }
    }

    final void release() {
        stop();
        app.removeHandler(handler);
        printerList = null;
        adapter = null;
        activity = null;
    }
}
