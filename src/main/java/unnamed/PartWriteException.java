/*
 * Thrown when a part of a document package cannot be written.
 */
package unnamed;

public class PartWriteException extends Exception {
    private static final long serialVersionUID = 1L;

    public PartWriteException() {
    }

    public PartWriteException(String message) {
        super(message);
    }
}
