/*
 * Thrown when an image file is malformed or cannot be read; a kind of ImageFormatException, which
 * PhotoDecoder.setSource declares.
 */
package unnamed;

public class ImageReadException extends ImageFormatException {
    private static final long serialVersionUID = 1L;

    public ImageReadException() {
    }

    public ImageReadException(String message) {
        super(message);
    }
}
