/*
 * Runs one name lookup off the calling thread and wakes every thread waiting on the listener's
 * monitor when it is done.
 */
package unnamed;

class ServerQueryThread extends Thread {

	private final String host;

	private final String query;

	private final StringArrayResolver listener;

	private final int timeout;

	String[] results;

	ServerQueryThread(String host, String query, int timeout,
			StringArrayResolver listener) {
		super("ServerQueryThread");
		this.host = host;
		this.query = query;
		this.listener = listener;
		this.timeout = timeout;
	}

	@Override
	public void run() {
		// results is written before notifyAll, so a woken waiter can read the array; it stays null
		// until then.
		this.results = this.listener.resolveNames(this.host, this.query,
				this.timeout);
		synchronized (this.listener) {
			this.listener.notifyAll();
		}
	}
}
