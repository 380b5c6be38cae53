/*
 * SKELETON
 */
package unnamed;

public class ImageReadException extends Exception {
    public ImageReadException() {
    }

    public ImageReadException(String message) {
        super(message);
    }
}
