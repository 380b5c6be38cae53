package unnamed;

import java.io.InputStream;

/**
 * Opens the numbered PdfStream streams of a StreamContainer, up to a fixed count given at
 * construction.
 */
class StreamSource3 implements StreamProvider
{
	final StreamContainer owner;
	final int count;

	StreamSource3(StreamContainer owner, int count)
	{
		this.owner = owner;
		this.count = count;
	} // ctor

	@Override
	public InputStream openStream(int streamNo)
	{
		InputStream ret = null;
		// Requests at or beyond count return null without touching owner.streams.
		if (streamNo < count)
			ret = ((PdfStream)owner.streams.elementAt(streamNo))
					.getInputStream();	
		return ret;
	}

}
