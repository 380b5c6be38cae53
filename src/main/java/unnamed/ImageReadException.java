/*
 * Thrown when an image file is malformed or cannot be read.
 */
package unnamed;

public class ImageReadException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImageReadException() {
    }

    public ImageReadException(String message) {
        super(message);
    }
}
