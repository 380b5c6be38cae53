/*
 * Holds a sequence of three or four elements: a style package, a settings URI, a theme and an
 * optional numbering part. It is built either from objects or by decoding a stream. The getters
 * read each element by position, so the element order is fixed.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

//--- CLASS DEFINITION ---------------------------------------------------

public class StreamSource extends Sequence implements PartProvider
{
	public StreamSource(final EnumeratedValue style, final PartUri load, final DocumentSource theme, final UrlSequence numbering)
	{
		super(4);

		addElement(style);
		addElement(load);
		addElement(theme);
		// Leaving out numbering gives three elements, and getNumberingSource then returns null.
		if (numbering != null)
		{
			addElement(numbering);
		}
	}

	public StreamSource(final AsnDecoder owner, final InputStream input, final int count) throws IOException
	{
		super(owner, input, count);

		if (size() > 3)
		{
			// The fourth decoded element is cast to WrappedStreamPart. When its tag is 3, its octet
			// bytes are reparsed as a UrlSequence and stored back in the same slot.
			final WrappedStreamPart item = (WrappedStreamPart) getElement(3);

			// element 3 stored as octet string is decoded into its part
			if (item.getTag().getTag() == 3)
			{
				final byte[] data = ((OctetString) item.getWrapped()).byteValue();
				final ByteArrayInputStream dataIn = new ByteArrayInputStream(data);
				setElement(3, new UrlSequence(owner, dataIn, data.length));
			}
		}
	}

	//--- METHOD DEFINITIONS ---------------------------------------------

    @Override
    public final EnumeratedValue getStyleSource()
    {
		return (EnumeratedValue) getElement(0);
    }

	@Override
	public final PartUri getSettingsSource()
    {
		// Builds a new PartUri from the stored octet bytes on every call; the theme getter works
		// the same way.
		return new PartUri(((OctetString) getElement(1)).byteValue());
    }

	@Override
	public final DocumentSource getThemeSource()
    {
		return new DocumentSource( ((OctetString) getElement(2)).byteValue());
    }

	@Override
	public final UrlSequence getNumberingSource()
    {
		return ((size()>3) ? ((UrlSequence) getElement(3)) : null );
    }
}
