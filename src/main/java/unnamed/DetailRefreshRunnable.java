/*
 * Shows the printer details again, on the handler's thread, after the location has changed.
 */
package unnamed;

class DetailRefreshRunnable implements Runnable {

    final PrinterDetailFragment owner;

    DetailRefreshRunnable(PrinterDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.presenter.printer.notifyDataSetChanged();
    }
}
