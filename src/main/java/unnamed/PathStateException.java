/*
 * SKELETON
 */
package unnamed;

public class PathStateException extends Exception {
    public PathStateException() {
    }

    public PathStateException(String message) {
        super(message);
    }
}
