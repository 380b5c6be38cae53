/*
 * Thrown when no font answers a font request.
 */
package unnamed;

public class FontNotFoundException extends EndOfDataException {
    private static final long serialVersionUID = 1L;

    public FontNotFoundException() {
    }

    public FontNotFoundException(String message) {
        super(message);
    }
}
