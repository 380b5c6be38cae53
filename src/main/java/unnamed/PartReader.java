/*
 * Subclass of DocumentSource whose two constructors only pass their arguments to the base class.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PartReader extends DocumentSource
{
    public PartReader(String schema)
    {
        super(schema);
    }

    public PartReader(AsnDecoder decoder, InputStream input, int mode)
    throws IOException
    {
        super(decoder, input, mode);
    }

}
