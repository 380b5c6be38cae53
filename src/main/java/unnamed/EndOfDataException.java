/*
 * Thrown when a binary reader reaches the end of its data before a value is complete.
 */
package unnamed;

public class EndOfDataException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public EndOfDataException() {
    }

    public EndOfDataException(String message) {
        super(message);
    }
}
