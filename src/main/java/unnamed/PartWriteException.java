/*
 * SKELETON
 */
package unnamed;

public class PartWriteException extends Exception {
    public PartWriteException() {
    }

    public PartWriteException(String message) {
        super(message);
    }
}
