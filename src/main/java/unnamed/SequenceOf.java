/*
 * SEQUENCE OF container that always uses the shared SEQUENCE_TAG and can be filled by hand or
 * decoded straight from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SequenceOf
    extends ContainerElement8
{

    public static final AsnTag SEQUENCE_TAG = new AsnTag(0, true, 16);

    public SequenceOf() { super(SEQUENCE_TAG); }

    public SequenceOf(final int iInitialCapacity) { super(SEQUENCE_TAG, iInitialCapacity); }

    /**
     * Reads the children from the stream during construction, with l passed on as the length.
     */
    public SequenceOf(final AsnDecoder asnt, final InputStream s, final int l)
        throws IOException
    {
        super(SEQUENCE_TAG);
        readChildren(asnt, s, l);
    }

    /**
     * Prints with a "SEQUENCE OF: { " prefix ahead of the parent's child listing.
     */
    @Override
    public String toString() { return super.toString("SEQUENCE OF: { "); }

}
