package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PartStream extends StreamSource
{

	public PartStream(final EnumeratedValue pack, final PartUri uri, final DocumentSource types, final UrlSequence part)
	{
		super(pack, uri, types, part);
	}

	public PartStream(final AsnDecoder container, final InputStream stream, final int length)
			throws IOException
	{
		super(container, stream, length);
	}

	/**
	 * Returns a new AsnTag with the same fixed arguments on every call, whichever constructor
	 * built the stream.
	 */
	@Override
	public final AsnTag getTag()
	{
		return new AsnTag(1, true, 7);
	}

}
