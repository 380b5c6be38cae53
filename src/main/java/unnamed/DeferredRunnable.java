/*
 * Captures a picture view, a rotated picture and a flag so that setPictureHolder can be called
 * with them later, on whatever thread runs this Runnable.
 */
package unnamed;

class DeferredRunnable implements Runnable {
    final ZoomPictureView target;
    final RotatedPicture argument;
    final boolean flag;

    DeferredRunnable(ZoomPictureView target, RotatedPicture argument, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        this.target.setPictureHolder(this.argument, this.flag);
    }
}
