/*
 * Raised when a font program cannot be encoded, for example on an unhandled charstring operator.
 */
package unnamed;

public class FontStreamException extends Exception {

    public FontStreamException(String message) {
        super(message);
    }
}
