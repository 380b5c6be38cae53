/*
 * Runnable that, when run, calls hideControls on the ImageViewerFragment given at construction.
 */
package unnamed;

/*package*/ class ReadyRunner implements Runnable {

    final ImageViewerFragment owner;

    /*package*/ ReadyRunner(ImageViewerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideControls();
    }
}
