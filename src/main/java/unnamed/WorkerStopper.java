package unnamed;

/* Stops the given worker when run */
final class WorkerStopper implements Runnable {

    /**
     * Fixed at construction; each run stops this same worker.
     */
    final StoppableWorker worker;

    WorkerStopper(StoppableWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.stop();
    }
}
