package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PartStream extends StreamSource
{

	public PartStream(final ZipPackage pack, final PartUri uri, final ContentTypes types, final PackagePart part)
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
	public final AsnTag getSettings()
	{
		return new AsnTag(1, true, 7);
	}

}
