package unnamed;

/**
 * Checked exception with no message or cause.
 */
public class ParseException2 extends Exception
{
	private static final long serialVersionUID = 1325635432005536682L;
}
