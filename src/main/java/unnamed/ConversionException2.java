/*
 * Checked exception that wraps either a cause or a message.
 */
package unnamed;

public class ConversionException2
extends Exception {
    public ConversionException2(Exception e) {
        super(e);
    }

    public ConversionException2(String s) {
        super(s);
    }
}
