/*
 * SKELETON
 */
package unnamed;

public class TiffFormatException extends Exception {
    public TiffFormatException() {
    }

    public TiffFormatException(String message) {
        super(message);
    }
}
