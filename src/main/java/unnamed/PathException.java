/*
 * Raised when a path is walked in the wrong state, such as reading commands before iteration began.
 */
package unnamed;

public class PathException extends Exception {

    public PathException() {
        super();
    }

    public PathException(String message) {
        super(message);
    }
}
