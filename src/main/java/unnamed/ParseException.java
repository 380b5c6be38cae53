/*
 * Thrown when a document, drawing or theme part cannot be parsed. It may carry the position in
 * the input at which parsing failed, and the exception that caused it. It is the ParseException2
 * of the converters that come from another version of the program, so either catch takes it.
 */
package unnamed;

public class ParseException extends ParseException2 {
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
        super(message);
        initCause(cause);
        this.errorOffset = -1;
    }

    public ParseException(String message, int errorOffset) {
        super(message);
        this.errorOffset = errorOffset;
    }
}
