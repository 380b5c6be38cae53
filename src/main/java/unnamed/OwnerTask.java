/*
 * Runnable that calls updateVisibility on the stored fragment when run; the presenter is kept
 * alongside it.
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
        this.task.updateVisibility();
    }
}
