package unnamed;

/**
 * A checked exception carrying a message and an optional cause.
 */
public class FormatException3 extends Exception {
	/**
	 * The class is Serializable through Exception, and this fixes its version number.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor
	 */
	public FormatException3() {
		super();
	}

	/**
	 * Constructor that accepts an arbitrary descriptive string
	 * 
	 * @param msg the instance of String
	 */
	public FormatException3(String msg) {
		super(msg);
	}

	/**
	 * Constructor that accepts an arbitrary descriptive string and any cause 
	 * 
	 * @param msg the instance of String
	 * @param cause instance of Throwable
	 */
	public FormatException3(String msg, Throwable cause) {
		super(msg, cause);
	}
}
