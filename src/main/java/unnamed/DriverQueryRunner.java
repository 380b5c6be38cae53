/*
 * Runs the driver query of a test page screen off the UI thread; the screen's handler then steps
 * through the drivers that the printer supports.
 */
package unnamed;

class DriverQueryRunner implements Runnable {

    final PrinterTestFragment owner;
    final QueueListener listener;

    DriverQueryRunner(PrinterTestFragment fragment, QueueListener queueListener) {
        owner = fragment;
        listener = queueListener;
    }

    @Override
    public void run() {
        owner.queryDrivers();
    }
}
