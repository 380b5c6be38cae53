/*
 * SKELETON
 */
package unnamed;

public class EndOfDataException extends Exception {
    public EndOfDataException() {
    }

    public EndOfDataException(String message) {
        super(message);
    }
}
