/*
 * Thrown when a print job cannot be carried out.
 */
package unnamed;

public class JobException extends Exception {
    private static final long serialVersionUID = 1L;

    public JobException() {
    }

    public JobException(String message) {
        super(message);
    }
}
