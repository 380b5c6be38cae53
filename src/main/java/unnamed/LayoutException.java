/*
 * Thrown when text or a drawing can't be laid out: a font that can't be loaded, an unknown text
 * run element, a gradient without stops. It is a ParseException2, so the converters' handlers
 * catch it too.
 */
package unnamed;

public class LayoutException extends ParseException2 {
    private static final long serialVersionUID = 1L;

    public LayoutException(String message) {
        super(message);
    }
}
