package unnamed;

/**
 * Checked exception of the document parsers and layout, with an optional message.
 */
public class ParseException2 extends Exception
{
	private static final long serialVersionUID = 1325635432005536682L;

	public ParseException2() {
	}

	public ParseException2(String message) {
		super(message);
	}

	public ParseException2(String message, Throwable cause) {
		super(message, cause);
	}
}
