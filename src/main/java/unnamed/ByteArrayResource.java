/*
 * Serves an in-memory byte array as a stream or, decoded with the given charset, as a reader.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

class ByteArrayResource extends ReaderProvider
{
	private final byte content[];
	private final String charset;

	ByteArrayResource(byte data[], String charset)
	{
		content = data;
		this.charset = charset;
	}

	@Override
	public InputStream getInputStream()
	{
		return new ByteArrayInputStream(content);
	}

	/**
	 * Each call wraps a fresh stream, so readers can be taken repeatedly, each starting at the
	 * first byte.
	 */
	@Override
	public Reader getReader() throws UnsupportedEncodingException
	{
		return new InputStreamReader(getInputStream(), charset);
	}
}
