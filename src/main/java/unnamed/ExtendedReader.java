/*
 * StreamSource variant whose constructors only delegate; it differs from its parent only in the
 * AsnTag it creates.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ExtendedReader extends StreamSource
{
	@Override
	public final AsnTag getTag()
	{
		// A new AsnTag is built on each call, so callers never share an instance.
		return new AsnTag(1, true, 9);
	}

	public ExtendedReader(EnumeratedValue parent, PartUri partUri, DocumentSource contentType, UrlSequence sourcePartForRelationships)
	{
		super(parent, partUri, contentType, sourcePartForRelationships);
	}

	public ExtendedReader(AsnDecoder inputStream, InputStream part, int relationshipsFilter)
		throws IOException
	{
		super(inputStream, part, relationshipsFilter);
	}
}
