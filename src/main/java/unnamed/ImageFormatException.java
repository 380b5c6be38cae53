/*
 * Thrown when an image's header describes a format that the reader does not handle.
 */
package unnamed;

public class ImageFormatException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImageFormatException() {
    }

    public ImageFormatException(String message) {
        super(message);
    }
}
