package unnamed;

class AbortTask implements Runnable {

    final PrintJobQueue   taskQueue;
    final PrintJob2             pendingTask;

    AbortTask( PrintJobQueue  g, final PrintJob2  nothing  ) {

        this.taskQueue = g;
        this.pendingTask =  nothing;
    }

    @Override
    public void
    run () {

        if (pendingTask!=null) {

            // Holding the job's lock lets waiters on the job wake only after its state and the
            // queue are updated.
            synchronized (pendingTask) {
                // cancel sets the cancelled state before the queue notice, so both see it.
                pendingTask.cancel();
                taskQueue.notifyCompleted( pendingTask );
                pendingTask.notifyAll ();
            }
        }
    }
}
