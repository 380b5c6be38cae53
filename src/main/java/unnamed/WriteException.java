/*
 * Thrown when a part or an element cannot be written to its output.
 */
package unnamed;

public class WriteException extends Exception {
    private static final long serialVersionUID = 1L;

    public WriteException(String message) {
        super(message);
    }
}
