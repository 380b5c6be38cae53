/*
 * A TaskException subtype that can be created with or without a message.
 */
package unnamed;

public class PrinterException extends TaskException {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 1325635432005536682L;

	public PrinterException() {
	}

	public PrinterException(String s) {
		super(s);
	}
}
