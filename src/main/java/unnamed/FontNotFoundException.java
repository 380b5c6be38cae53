/*
 * SKELETON
 */
package unnamed;

public class FontNotFoundException extends Exception {
    public FontNotFoundException() {
    }

    public FontNotFoundException(String message) {
        super(message);
    }
}
