/*
 * SKELETON
 */
package unnamed;

public class ImageFormatException extends Exception {
    public ImageFormatException() {
    }

    public ImageFormatException(String message) {
        super(message);
    }
}
