/*
 * Routes messages from PausableHandler to the PrinterListFragment set through setListener, and
 * holds that fragment's monitor while it acts. The value of msg.what picks the action, and several
 * actions run only when msg.arg1 is 1. Most actions end by reloading the list adapter through
 * refreshList, which locks the adapter itself. Until setListener gives a fragment, every message
 * is dropped.
 */
package unnamed;

import android.os.Message;

/** Implements the event handling for the printer list. */
class DialogHandler extends PausableHandler {
    /**
     * Stays null until setListener is called. Readers copy it into a local once, so a later
     * setListener cannot swap the target in the middle of a call.
     */
    private PrinterListFragment dialog;

    /** Refreshes the adapter of the printer list. */
    private void refreshList() {
        // Each link in the chain (fragment, controller, adapter) is checked in turn. If any link
        // is null, nothing is reloaded.
        PrinterListFragment d2 = dialog;
        if(d2 != null) {
            PrinterListController state = d2.state;
            if(state != null) {
                ItemListAdapter adapter = state.adapter;
                if(adapter != null) {
                    // Locking on the adapter keeps loadItems from interleaving with other code
                    // that holds the same adapter's lock.
                    synchronized(adapter) {
                        adapter.loadItems();
                    }
                }
            }
        }
    }

    @Override
    public boolean filterMessage(Message msg) {
        return true; // never filter our messages
    }

    @Override
    public void processMessage(Message msg) {
        PrinterListFragment d2 = dialog;
        if(d2 != null) {
            // Only one message at a time changes this fragment. Any other code that synchronizes
            // on the same fragment waits until the branch finishes.
            synchronized(d2) {
                switch(msg.what) {
                case 4281426: {
                    // A message whose obj is null is ignored. Otherwise the request code, result
                    // code and data are handed on unchanged.
                    ActivityResult result = (ActivityResult)msg.obj;
                    if(result != null) {
                        d2.onActivityResult2(result.requestCode,
                                result.resultCode, result.data);
                    }
                    break;
                }
                case 4604756: {
                    PrinterListController state = d2.state;
                    if((state != null) && (state.adapter != null)) {
                        // The adapter is given the controller's printerInfo first, then
                        // refreshStale runs on that store with 0, and then refreshPrinters runs.
                        state.adapter.setData((ItemStore) state.printerInfo);
                        PrinterListFragment.refreshStale(state.printerInfo, 0);
                        d2.state.refreshPrinters();
                    }
                    // The progress dialog is dismissed even when there is no controller or
                    // adapter, but only if it is still showing.
                    if(d2.progressDialog.isShowing()) {
                        d2.progressDialog.dismiss();
                    }
                    break;
                }
                case 5067350:
                    d2.sort();
                    refreshList();
                    break;
                case 5133124:
                    // Any arg1 other than 1 falls through to break with no effect.
                    switch(msg.arg1) {
                    case 1: {
                        PrinterListController state = d2.state;
                        if(state != null) {
                            PrinterListFragment.refreshStale(state.printerInfo, 2);
                            state.refreshPrinters();
                        }
                    }
                    }
                    break;
                case 5391952:
                    switch(msg.arg1) {
                    case 1: {
                        PrinterListController state = d2.state;
                        // The printer held in state.dialog is removed from the store. The store is
                        // then saved through attachDocument before the listener is told of the
                        // size change and the list reloads.
                        state.printerInfo.remove(state.dialog);
                        d2.getPrintApp().attachDocument((ItemStore) state.printerInfo, true);
                        d2.listener.onSizeChanged(1, 0);
                        refreshList();
                    }
                    }
                    break;
                case 5394500:
                    switch(msg.arg1) {
                    case 1: {
                        PrinterListController state = d2.state;
                        if(state.dialog != null) {
                            // msg.obj carries the new name as a String. The store is saved before
                            // sorting, so the saved data holds the new name.
                            state.dialog.getServer().setFriendlyName((String)msg.obj);
                            d2.getPrintApp().attachDocument((ItemStore) state.printerInfo, true);
                            d2.sort();
                            refreshList();
                        }
                    }
                    }
                    break;
                case 5456725:
                    switch(msg.arg1) {
                    case 1:
                        d2.sort();
                        refreshList();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Passing null stops further message handling.
     */
    public void setListener(PrinterListFragment dialog) {
        this.dialog = dialog;
    }
}
