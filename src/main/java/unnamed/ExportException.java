/*
 * Thrown when a part of a document package cannot be exported.
 */
package unnamed;

public class ExportException extends Exception {
    private static final long serialVersionUID = 1L;

    public ExportException() {
    }

    public ExportException(String message) {
        super(message);
    }
}
