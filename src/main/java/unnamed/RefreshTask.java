/*
 * Runnable that reloads the owner's current image and then invalidates its image view so that it
 * is redrawn.
 */
package unnamed;

class RefreshTask implements Runnable {

    final ImageViewerFragment owner;

    RefreshTask(final ImageViewerFragment controller) {
        owner = controller;
    }

    @Override
    public void run() {
        owner.loadImage(owner.currentImage);
        owner.imageView.invalidate();
    }
}
