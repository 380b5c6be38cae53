/*
 * Runnable whose run ends the held ReaderThread; parentTask is stored beside it.
 */
package unnamed;

class EndTask implements Runnable {
	final ParentTask parentTask;
	final ReaderThread job;

	EndTask(ParentTask parentTask, ReaderThread job) {
		this.parentTask = parentTask;
		this.job = job;
	}

	@Override
	public void run() {
		job.end();
	}
}
