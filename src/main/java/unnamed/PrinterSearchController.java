/*
 * Drives a printer list screen. The constructor registers a message handler with the application
 * and creates the scanner and job refresher. startSearch builds the list adapter and either starts
 * a scan or shows the stored list, and setPrinters stores a new list and posts an update message.
 * refresh asks for job status updates for the stored printers and keeps at most one refresh
 * request registered. release undoes the registration and drops references, after which
 * startSearch must run again before the adapter is used.
 */
package unnamed;

import android.app.Activity;

import com.syveza.printApp.PrintApp;

import java.util.Vector;

/**
  Coordinates the search for printers and the refresh of their print jobs.
 */
class PrinterSearchController
{
    /**
     * Scanner used to locate printers
     */
    private final PrinterScanner scanner;

    /**
     * Handler for print job update requests.
     */
    private final PrintJobRefresher updateHandler;

    /**
     * List of printers accumulated by the search.
     */
    ItemStore printers;

    /**
     * Handler that receives list update messages.
     */
    final ListMessageHandler handler = new ListMessageHandler();

    /**
     * Adapter that supplies the UI for the printer list.
     */
    ItemListAdapter adapter;

    /** The printer that the context menu or the detail view works on. */
    Printer listener;

    /** The last status shown, so that a report that changes nothing causes no redraw. */
    Diagnostic gallery;

    /** Set until the first resume has checked the app's mode. */
    boolean pendingModeCheck = true;

    /**
     * Base application class.
     */
    final PrintApp app;

    /**
     * Pending job refresh request, if any.
     */
    private IdVector pendingTask;

    public String searchText;

    boolean searching;

    /**
     *
     * Constructor.
     * @param activity currently in focus
     */
    PrinterSearchController(Activity activity)
    {
        // The activity's application must be a PrintApp, or this cast throws ClassCastException.
        app = (PrintApp)activity.getApplication();

        // create background scanner task
        scanner = new PrinterScanner(this, app);

        // register printer search handler
        app.addHandler(handler);

        // create helper to control job refresh
        updateHandler = new PrintJobRefresher(handler);
    }

    /**
     * Set the current printer list. Triggers an update to the display.<BR>
     *
     * @param updated List of printers to display<BR>
     */
    final void setPrinters(ItemStore updated)
    {
        printers = updated;
        // The list is stored before the message is posted, so a handler that reads printers while
        // processing the update sees the new list.
        handler.sendMessage(handler.obtainMessage(4604756));
    }

    /**
     * Release all resources associated with controller.<BR>
     */
    public void release()
    {
        // cancel any pending job refresh
        if (pendingTask != null)
        {
            EventDispatcher.unregister(pendingTask);
            pendingTask = null;
        }

        // remove update handler
        app.removeHandler(handler);

        // don't retain any references
        printers = null;
        adapter = null;
    }

    /**
     * Creates the list adapter and starts the search if there is no printer list yet.<BR>
     * @param activity currently in focus<BR>
     */
    public void startSearch(Activity activity)
    {
        // create list adapter
        adapter = new ItemListAdapter(activity, printers);

        // A scan starts only when there is no list and none is already running. With no list and a
        // scan already in progress, only the empty adapter is created here.
        if (printers == null && (!scanner.searching))
        {
            // initiate search
            scanner.start();
        }
        else
        {
            // show the existing printer list
            if (printers != null)
            {
                adapter.setData(printers);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests status updates for the print jobs of the current printers.<BR>
     */
    public void refresh()
    {
        // only update if there's a baseline
        if (printers != null)
        {
            // uids to be updated
            Vector uids = new Vector();

            //  ask for job status updates if needed
            if (PrintJobRefresher.refreshJobs(app, printers.getPrinters(), uids))
            {
                // refreshJobs fills uids as a side effect. Its true result only triggers this
                // update message, whether or not any uids were added.
                handler.sendMessage(handler.obtainMessage(
                    5456725, 1, 0));
            }

            if (uids.size() > 0)
            {
                // cancel any pending request
                if (pendingTask != null)
                {
                    // The old request is unregistered before it is replaced, so at most one
                    // refresh request stays registered with the dispatcher.
                    EventDispatcher.unregister(pendingTask);
                }

                // dispatch event to refresh jobs
                pendingTask = EventDispatcher.newRequest(uids);
                EventDispatcher.register(pendingTask, updateHandler);
            }
        }
    }
}
