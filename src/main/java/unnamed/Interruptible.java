package unnamed;

/**
 * Indicates whether an operation should be terminated as early as possible.
 */
public interface Interruptible {
	/**
	 * Polled by long operations to decide whether to stop early.
	 */
	boolean isInterrupted();
}
