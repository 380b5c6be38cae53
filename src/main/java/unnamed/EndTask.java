/*
 * Runnable whose run ends the held Job; parentTask is stored beside it.
 */
package unnamed;

class EndTask implements Runnable {
	final ParentTask parentTask;
	final Job job;

	EndTask(ParentTask parentTask, Job job) {
		this.parentTask = parentTask;
		this.job = job;
	}

	@Override
	public void run() {
		job.end();
	}
}
