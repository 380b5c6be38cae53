/*
 * Captures a picture handler, a rotated picture and a flag so that handlePicture can be called
 * with them later, on whatever thread runs this Runnable.
 */
package unnamed;

class DeferredRunnable implements Runnable {
    final PictureHandler target;
    final RotatedPicture argument;
    final boolean flag;

    DeferredRunnable(PictureHandler target, RotatedPicture argument, boolean flag) {
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public void run() {
        this.target.handlePicture(this.argument, this.flag);
    }
}
