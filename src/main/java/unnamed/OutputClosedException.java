/*
 * Thrown, or set as the cause, when output goes to a sink that has been closed.
 */
package unnamed;

public class OutputClosedException extends Exception {
    private static final long serialVersionUID = 1L;

    public OutputClosedException() {
    }

    public OutputClosedException(String message) {
        super(message);
    }
}
