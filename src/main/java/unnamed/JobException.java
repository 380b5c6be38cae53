/*
 * SKELETON
 */
package unnamed;

public class JobException extends Exception {
    public JobException() {
    }

    public JobException(String message) {
        super(message);
    }
}
