/*
 * Document exception subtype whose constructor passes its single string to the superclass.
 */
package unnamed;

public class PrintException extends DocumentException2 {
    private static final long serialVersionUID = 8924290744274769913L;

    public PrintException(String id) {
        super(id);
    }
}
