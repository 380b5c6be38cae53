/*
 * Runnable of the presenter's refresh: it hands the presenter's printers to the list adapter and
 * then calls updateVisibility on the stored fragment.
 */
package unnamed;

class OwnerTask implements Runnable {
    final PrinterPresenter owner;
    final PrinterConnectionFragment task;

    OwnerTask(PrinterPresenter presenter, PrinterConnectionFragment fragment) {
        this.owner = presenter;
        this.task = fragment;
    }

    public void run() {
        this.owner.updateAdapter();
        this.task.updateVisibility();
    }
}
