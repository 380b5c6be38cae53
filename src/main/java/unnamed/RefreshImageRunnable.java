/*
 * Posted to the UI thread to redraw the gallery once an image has changed.
 */
package unnamed;

class RefreshImageRunnable implements Runnable {
    final ImageGalleryFragment fragment;
    final int index;

    RefreshImageRunnable(ImageGalleryFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        if (fragment.grid != null) {
            fragment.grid.invalidate();
        }
    }
}
