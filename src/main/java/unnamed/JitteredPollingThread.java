/*
 * Polls the connection in a loop while isCurrentThread holds, sleeping for a randomized part of
 * its interval before each poll.
 */
package unnamed;

public class JitteredPollingThread extends ThreadBase {

	private ItemChange worker2;

	public ItemChange getWorker2() {
		return worker2;
	}

	@Override
	public void run() {
		ItemChange conn = getWorker2();
		long interval = conn.getDelay();

		while (isCurrentThread()) {
			// An interval of 40 gives 10 plus a random 0 to under 10, so the sleep is 10000 to
			// under 20000 ms.
			long backoff1 = (interval / 4L);
			long jitter = (long) ((float) interval * (Math.random() * 0.25));
			long totalBackoffSeconds = backoff1 + jitter;
			long sleepMs = totalBackoffSeconds * 1000L;

			try {
				Thread.sleep(sleepMs);
			} catch (InterruptedException e) {
			}
			conn.apply();
		}
	}
}
