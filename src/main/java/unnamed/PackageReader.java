/*
 * An ASN.1 composite sequence type that either wraps four given component values or decodes itself
 * from a stream, and always reports the same fixed tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PackageReader extends CompositeSequence
{

    public PackageReader(EnumeratedValue enumeratedValue, BinaryTextData binaryTextData, DocumentSource documentSource, UrlSequence asnElement)
    {
        super(enumeratedValue, binaryTextData, documentSource, asnElement);
    }

    public PackageReader(AsnDecoder asnDecoder, InputStream inputstream, int i)
        throws IOException
    {
        super(asnDecoder, inputstream, i);
    }

    @Override
    public final AsnTag getTag()
    {
        // A new tag object is built on each call.
        return new AsnTag(1, true, 11);
    }
}
