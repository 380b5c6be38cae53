package unnamed;

class AbortTask implements Runnable {

    final PrintJobQueue   taskQueue;
    final PrintJob3             pendingTask;

    AbortTask( PrintJobQueue  g, final PrintJob3  nothing  ) {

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
                // State is set before abort and the queue notice, so both see the aborted state.
                pendingTask.state =  12;
                pendingTask.abort();
                taskQueue.notifyCompleted( pendingTask );
                pendingTask.notifyAll ();
            }
        }
    }
}
