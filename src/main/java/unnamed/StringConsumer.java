package unnamed;

/**
 * A simple consumer for strings
 */
public interface StringConsumer {
	/**
	 * Accept a simple string
	 * @param value The string
	 */
	public void accept(String value);
}
