/*
 * Thrown when a document, drawing or theme part cannot be parsed. It may carry the position in
 * the input at which parsing failed, and the exception that caused it.
 */
package unnamed;

public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorOffset;

    public ParseException() {
        this.errorOffset = -1;
    }

    public ParseException(String message) {
        super(message);
        this.errorOffset = -1;
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
        this.errorOffset = -1;
    }

    public ParseException(String message, int errorOffset) {
        super(message);
        this.errorOffset = errorOffset;
    }
}
