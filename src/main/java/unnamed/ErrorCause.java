/*
 * The fault behind a WrappedException, such as a metadata directory that an image does not hold.
 */
package unnamed;

public class ErrorCause extends Exception {

    private static final long serialVersionUID = 1L;

    public ErrorCause() {
        super();
    }

    public ErrorCause(String message) {
        super(message);
    }
}
