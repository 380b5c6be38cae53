/*
 * Tells a job's worker thread to stop: the job is cancelled once the flag is set.
 */
package unnamed;

public class CancelFlag {
	private volatile boolean set;

	public boolean isSet() {
		return set;
	}

	public void set(boolean value) {
		set = value;
	}
}
