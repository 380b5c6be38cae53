/*
 * Extends StreamSource with fixed settings only: getSettings returns a new AsnTag(1, true, 15)
 * on every call, and both constructors hand their arguments unchanged to StreamSource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RecordStreamReader2 extends StreamSource
{

    @Override
    public final AsnTag getTag()
    {
        return new AsnTag(1, true, 15);
    }

    public RecordStreamReader2(AsnDecoder context, InputStream inputstream, int i)
        throws IOException
    {
        super(context, inputstream, i);
    }

    public RecordStreamReader2(EnumeratedValue zippackage, PartUri partiuri, DocumentSource contenttypes, UrlSequence packagepart)
    {
        super(zippackage, partiuri, contenttypes, packagepart);
    }
}
