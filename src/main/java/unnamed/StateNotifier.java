/*
 * Follows one job that the print queue has handed to the print system. The start of the job is
 * reported to the queue's listeners; each time the job reports a new state, a job that has left
 * the printing status (2) is reported to the queue as completed, and the queue thread that waits
 * on the job is woken.
 */
package unnamed;

class StateNotifier {

    final PrintJobQueue queue;
    final PrintJob2 job;

    StateNotifier(PrintJobQueue queue, PrintJob2 job) {
        this.queue = queue;
        this.job = job;
    }

    public void jobStarted(PrintJob2 started) {
        queue.notifyStarted(started);
    }

    public void jobUpdated(PrintJob2 updated) {
        if (updated.getStatus() != 2) {
            queue.notifyCompleted(updated);
            synchronized (updated) {
                updated.notifyAll();
            }
        }
    }
}
