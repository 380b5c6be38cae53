/*
 * Runs on a task queue to show the "finding printers" status while the presenter reports an active
 * search.
 */
package unnamed;

import com.syveza.motoprint.mobile.R;

//  Shows the "finding printers" status while a printer search is running

class PrinterSearchStatusUpdater implements Runnable
    {
        final PrinterPresenter statusHolder;
        final PrinterConnectionFragment printerDialog;

        // Constructor
        PrinterSearchStatusUpdater(PrinterPresenter statusHolder, PrinterConnectionFragment printerDialog)
        {
            this.statusHolder = statusHolder;
            this.printerDialog = printerDialog;
        }   // PrinterSearchStatusUpdater() CTOR

        @Override
        public void run() 
        {
            // Does nothing once the search has stopped.
            if(statusHolder.isSearching())
            {
                String value = printerDialog.getString(R.string.finding_printers);
                PrinterPresenter printerList = printerDialog.presenter;
                // The dialog's presenter may be null. In that case only the text view and the busy
                // flag are updated.
                if (null != printerList)
                    printerList.searchMessage = value;
                printerDialog.searchText.setText(value);
                printerDialog.setBusy(true);
            }
        }   // run
    }   // PrinterSearchStatusUpdater class
