/*
 * SKELETON
 */
package unnamed;

public class ExportException extends Exception {
    public ExportException() {
    }

    public ExportException(String message) {
        super(message);
    }
}
