/*
 * Bundles what a printer-detail screen works with: a new FragmentHandler and LocationRelay, the
 * print job, the location state, the app and its item store, and an adapter built with this
 * context. The two constructors differ only in where the app, the store and the adapter's Android
 * context come from.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class ExportContext {

   final FragmentHandler recorder;
   /**
    * The only non-final field, so the store can be replaced after construction.
    */
   ItemStore session;
   final LocationTracker config;
   final PrintJob listener;
   final LocationRelay cache;
   final PrinterDetailAdapter printer;
   final PrintApp app;

   ExportContext(PrinterDetailFragment frag, PrintJob job, LocationTracker state) {
      recorder = new FragmentHandler();
      app = frag.getPrintApp();
      session = app.getDocument();
      listener = job;
      config = state;
      printer = new PrinterDetailAdapter(frag, this);
      cache = new LocationRelay();
   }

   /** For the older printer-detail activity: the details of job for the screen context. */
   ExportContext(android.content.Context context, PrintApp application, ItemStore store, PrintJob job, LocationTracker state) {
      recorder = new FragmentHandler();
      app = application;
      session = store;
      listener = job;
      config = state;
      printer = new PrinterDetailAdapter(context, this);
      cache = new LocationRelay();
   }
}
