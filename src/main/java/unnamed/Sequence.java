/*
 * Represents an ASN.1 SEQUENCE. Every constructor uses the universal, constructed tag 16, and the
 * stream constructor reads its elements through readElements with the given decoder and length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Sequence extends BaseSequenceType {
    private static final AsnTag defaultTag = new AsnTag(0, true, 16);

    /**
     * Create a default <code>Sequence</code>.
     */
    public Sequence() {
        super(Sequence.defaultTag, 10);
    }

    public Sequence(int unTagged) {
        super(Sequence.defaultTag, unTagged);
    }

    public Sequence(AsnDecoder source, InputStream in, int len)
            throws IOException {
        super(Sequence.defaultTag);

        this.readElements(source, in, len);
    }

    @Override
    public String toString() {
        return super.toString("SEQUENCE: { ");
    }
}
