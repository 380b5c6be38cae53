package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PartStream extends StreamSource
{

	public PartStream(final ZipPackage pack, final PartUri uri, final ContentTypes types, final PackagePart part)
	{
		super(pack, uri, types, part);
	}

	public PartStream(final PartContainer container, final InputStream stream, final int length)
			throws IOException
	{
		super(container, stream, length);
	}

	/**
	 * Returns a new Settings with the same fixed arguments on every call, whichever constructor
	 * built the stream.
	 */
	@Override
	public final Settings getSettings()
	{
		return new Settings(1, true, 7);
	}

}
