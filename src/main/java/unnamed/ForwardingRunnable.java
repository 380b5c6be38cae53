/*
 * Runnable that only calls loadTestPages on the UsbController it holds.
 */
package unnamed;

class ForwardingRunnable implements Runnable {
    final UsbController target;

    ForwardingRunnable(UsbController usbController) {
        this.target = usbController;
    }

    @Override
    public void run() {
        this.target.loadTestPages();
    }
}
