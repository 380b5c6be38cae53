/*
 * SKELETON
 */
package unnamed;

public class OutputClosedException extends Exception {
    public OutputClosedException() {
    }

    public OutputClosedException(String message) {
        super(message);
    }
}
