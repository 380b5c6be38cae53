/*
 * Checked exception signalling a failure to parse a font, with or without a message.
 */
package unnamed;

public class FontParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public FontParseException() {
        super();
    }

    public FontParseException(String string) {
        super(string);
    }

}
