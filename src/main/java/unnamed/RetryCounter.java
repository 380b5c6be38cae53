package unnamed;

public class RetryCounter {
	/**
	 * The owner is fixed at construction.
	 */
	final MibTableBase owner;
	int value;

	protected RetryCounter(MibTableBase owner) {
		this.owner = owner;
		// Each counter starts at three.
		value = 3;
	}
}
