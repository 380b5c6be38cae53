/*
 * Raised when font data (a table, a cmap, a collection header) is missing or malformed.
 */
package unnamed;

public class FontException extends Exception {

    public FontException(String message) {
        super(message);
    }
}
