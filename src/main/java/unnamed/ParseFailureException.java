/*
 * Exception for parse failures with an optional message and cause. Every constructor is protected,
 * so only subclasses or code in this package can create one.
 */
package unnamed;

public class ParseFailureException extends BaseException {
    private static final long serialVersionUID = 1;

    protected ParseFailureException() {
        super((String) null);
    }

    protected ParseFailureException(String message) {
        super(message);
    }

    protected ParseFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    protected ParseFailureException(Throwable cause) {
        super(cause);
    }
}
