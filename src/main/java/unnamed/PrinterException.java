package unnamed;

/**
 * Checked exception with no fields or constructors beyond the default.
 */
public class PrinterException extends Exception {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 1325635432005536682L;

}
