/*
 * Runnable wrapper, usable on a thread or executor, that holds one controller fixed at
 * construction.
 */
package unnamed;

/**
 * A task that invokes the {@link ImageViewController}.shutdown method.
 */
class ShutdownTask implements Runnable {

    /** 
     * Constructs a new instance of this class.
     *
     * @param imgView the object whose shutdown method will be called.
     */
    ShutdownTask(ImageViewController imgView) {
        myImgView = imgView;
    }


    /** 
     * Calls the shutdown method of the controller.
     */
    @Override
    public void run() {
        // A null controller passed at construction throws NullPointerException here, when the task
        // runs, not when it is built.
        myImgView.shutdown();
    }
    /** The object whose shutdown method will be called. */
    final ImageViewController myImgView;

}
