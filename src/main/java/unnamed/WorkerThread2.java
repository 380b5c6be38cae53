package unnamed;

/**
 * Thread that repeatedly applies an {@link ItemChange} after a randomized
 * delay.
 *
 */

public class WorkerThread2 extends InterruptibleTask {

	private ItemChange worker;

	public WorkerThread2(ItemChange worker) {
		this.worker = worker;
	}

	/**
	 * @return the {@link ItemChange} that this thread triggers
	 */
	public ItemChange getWorker() {
		return worker;
	}

	@Override
	public void run() {
		ItemChange worker = getWorker();

		// Randomize the delay a bit
		long jobDelay = worker.getDelay();
		// The loop runs until this thread is no longer the current worker. Interrupts are
		// swallowed, so an interrupted sleep still applies the change.
		while (isCurrentThread()) {
			// The sleep time is a quarter of the delay plus up to another quarter, in seconds. For
			// example, a delay of 40 gives a sleep of 10 to 20 s.
			long offset = (long) ((float) jobDelay * (Math.random() * 0.25)); // at most a quarter of the delay
			long sleepTime = jobDelay / 4 + offset;
			sleepTime *= 1000;

			try {
				Thread.sleep(sleepTime);

			} catch (InterruptedException e) {
			}

			worker.apply();
		}
	}
}
