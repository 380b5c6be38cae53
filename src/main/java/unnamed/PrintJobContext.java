/*
 * Gathers what one print job needs: the app and its favourites, printer, page controller, job
 * queue, status tracker and spooler.
 */
package unnamed;

import com.syveza.printApp.PrintApp;

class PrintJobContext
{
    final PrintSpooler spooler;
    ItemStore settings;
    final PrintApp app;
    final Printer printer;
    final DeferredLocationListener statusTracker;
    final ActivityMessageHandler jobQueue;
    final LocationTracker pageSource;
    
    PrintJobContext(final PrintContext context, final Printer printer, final LocationTracker printAppController) {
        this.jobQueue = new ActivityMessageHandler();
        this.app = context.getPrintApp();
        this.settings = this.app.getDocument();
        this.printer = printer;
        this.pageSource = printAppController;
        // The spooler receives this object before statusTracker is assigned, so that field is
        // still null at that moment.
        this.spooler = new PrintSpooler(context, this);
        this.statusTracker = new DeferredLocationListener();
    }
}
