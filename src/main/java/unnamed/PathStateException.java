/*
 * Thrown when a path is asked for a value that its current state does not hold.
 */
package unnamed;

public class PathStateException extends OfficeException {
    private static final long serialVersionUID = 1L;

    public PathStateException() {
    }

    public PathStateException(String message) {
        super(message);
    }
}
