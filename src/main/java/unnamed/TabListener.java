/*
 * Callbacks that receive a job when it is queued, started and finished.
 */
package unnamed;

public interface TabListener {
	public void onQueued(JobInfo job);
	public void onStarted(JobInfo job);
	public void onFinished(JobInfo job);
}
