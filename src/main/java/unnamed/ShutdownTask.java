/*
 * Runnable wrapper, usable on a thread or executor, that holds one controller fixed at
 * construction.
 */
package unnamed;

/**
 * A task that invokes the {@link ImageViewerFragment}.hideControls method.
 */
class ShutdownTask implements Runnable {

    /** 
     * Constructs a new instance of this class.
     *
     * @param imgView the object whose hideControls method will be called.
     */
    ShutdownTask(ImageViewerFragment imgView) {
        myImgView = imgView;
    }


    /** 
     * Calls the hideControls method of the fragment.
     */
    @Override
    public void run() {
        // A null controller passed at construction throws NullPointerException here, when the task
        // runs, not when it is built.
        myImgView.hideControls();
    }
    /** The object whose hideControls method will be called. */
    final ImageViewerFragment myImgView;

}
