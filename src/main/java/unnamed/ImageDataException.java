/*
 * SKELETON
 */
package unnamed;

public class ImageDataException extends Exception {
    public ImageDataException() {
    }

    public ImageDataException(String message) {
        super(message);
    }
}
