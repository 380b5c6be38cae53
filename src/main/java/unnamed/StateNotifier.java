/*
 * Follows one job that the print queue has handed to the print system. Each time the job reports
 * a new state, a job that has left the printing state (3) is reported to the queue as completed,
 * and the queue thread that waits on the job is woken.
 */
package unnamed;

class StateNotifier {

    final PrintJobQueue queue;
    final PrintJob3 job;

    StateNotifier(PrintJobQueue queue, PrintJob3 job) {
        this.queue = queue;
        this.job = job;
    }

    public void jobUpdated(PrintJob3 updated) {
        if (updated.getState() != 3) {
            queue.notifyCompleted((JobInfo) updated);
            synchronized (updated) {
                updated.notifyAll();
            }
        }
    }
}
