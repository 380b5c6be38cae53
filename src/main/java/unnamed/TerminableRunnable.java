/*
 * A Runnable that callers can also interrupt, join and terminate.
 */
package unnamed;

public interface TerminableRunnable extends Runnable {
	public void interrupt();
	public void join () throws InterruptedException;
	public void terminate();
}
