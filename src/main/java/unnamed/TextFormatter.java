package unnamed;

/**
 * Formatter interface that is used to convert particular tokens into textual data
 */
public interface TextFormatter {

    /**
     * Formats the token as text.
	 * @param t The token to format
	 * @return The textual representation of the token
	 */
	public String format(Token t);
}
