/*
 * Aborts a print job, then, holding the job's monitor, removes it from the owner's renderer and
 * wakes every thread waiting on that job.
 */
package unnamed;

class AbortAndNotifyTask implements Runnable {

    final JobQueue owner;

    final PrintJob2 task;

    AbortAndNotifyTask(JobQueue owner, PrintJob2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.abort();

        // The removal and the notifyAll happen under the same lock, so a waiter that wakes up
        // already sees the job removed.
        synchronized (task) {
            owner.renderer.removeJob(task);
            task.notifyAll();
        }
    }
}
