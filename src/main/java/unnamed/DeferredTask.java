package unnamed;

/**
 * Calls the view's picture setter with the stored arguments when run.
 */
class DeferredTask implements Runnable {

    final ZoomPictureView executor;

    final RotatedPicture request;

    final boolean force;

    DeferredTask(ZoomPictureView executor, RotatedPicture request, boolean force) {
        this.executor = executor;
        this.request = request;
        this.force = force;
    }

    @Override
    public void run() {
        executor.setPictureHolder(request, force);
    }

}
