/*
 * The detail list of the older printer-detail screen PrintContext: its twin's adapter over the
 * screen's presenter.
 */
package unnamed;

class PrintSpooler extends PrinterDetailAdapter {
    PrintSpooler(PrintContext context, PrintJobContext job) {
        super(context, context.presenter);
    }
}
