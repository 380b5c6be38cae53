package unnamed;

import com.syveza.motoprint.mobile.R;

//  Shows the "finding printers" status while a printer search is running

class PrinterSearchStatusUpdater implements Runnable
    {
        /**
         * Runnable that shows the finding-printers status.
         */
        final PrinterListFragment3 statusHolder;
        final PrinterConnectionFragment printerDialog;

        // Constructor
        PrinterSearchStatusUpdater(PrinterListFragment3 statusHolder, PrinterConnectionFragment printerDialog)
        {
            this.statusHolder = statusHolder;
            this.printerDialog = printerDialog;
        }   // PrinterSearchStatusUpdater() CTOR

        @Override
        public void run() 
        {
            // Does nothing once the search has stopped, so a late run cannot restore the status.
            if(printerDialog.searching)
            {
                String value = printerDialog.getString(R.string.finding_printers);
                PrinterListFragment3 printerList = printerDialog.printerList;
                // The printer list may not exist yet; the status text and progress are still
                // updated.
                if (null != printerList)
                    printerList.secondLabel = value;
                printerDialog.statusText.setText(value);
                printerDialog.showProgress(true);
            }
        }   // run
    }   // PrinterSearchStatusUpdater class
