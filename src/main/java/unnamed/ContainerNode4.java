/*
 * Sequence read from an AsnDecoder stream whose first element is read as an OctetString and second as
 * a Sequence; a different element type makes that accessor throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ContainerNode4 extends Sequence
{

    public ContainerNode4(AsnDecoder file, InputStream in, int fragLength)
        throws IOException
    {
        super(file, in, fragLength);
    }

    public final OctetString getFirstChild()
    {
        return (OctetString)getElement(0);
    }

    public final Sequence getSecondChild()
    {
        return ((Sequence)getElement(1));

    }

    @Override
    public final AsnTag getTag()
    {
        // A new AsnTag object is built on every call.
        return (new AsnTag(1, true, 4));
    }
}
