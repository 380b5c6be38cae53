/*
 * Told by the print job queue when a job is queued, when it starts printing and when it is done.
 */
package unnamed;

public interface QueueListener {

    void onJobQueued(JobInfo job);

    void onJobStarted(JobInfo job);

    void onJobCompleted(JobInfo job);
}
