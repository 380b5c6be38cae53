/*
 * Reports a fixed AsnTag built from 1, false and 2, and no name.
 */
package unnamed;

public class DefaultPrintable extends NullPdfObject implements Evaluable {
    public final AsnTag getTag() {
        return new AsnTag(1, false, 2);
    }

    public final String getName() {
        return null;
    }
}
