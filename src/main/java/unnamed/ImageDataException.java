/*
 * Thrown when the pixel data of an image cannot be read.
 */
package unnamed;

public class ImageDataException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImageDataException() {
    }

    public ImageDataException(String message) {
        super(message);
    }
}
