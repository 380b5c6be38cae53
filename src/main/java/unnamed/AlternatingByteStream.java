package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 *<p>
 * An InputStream that only keeps every second byte.
 *</p>
 *<p>
 * The source stream can be considered to have alternating valid and
 * invalid bytes, starting with a valid byte.
 *</p>
 */
public class AlternatingByteStream
extends InputStream
{
	private final InputStream source;
	
	// -1 once the source stream has reached its end, 0 before
	private int eofState;
	
	/**
	 * Create stream defiltering stream with given source stream.
	 *
	 * @param source take bytes from this stream
	 * @exception IllegalArgumentException if <code>source</code> is <code>null</code>
	 */
	public AlternatingByteStream(InputStream source)
	{
		if (source == null)
			throw new IllegalArgumentException("Source stream must not be null");
		this.source = source;
		this.eofState = 0;
	}
	
	/**
	 * Closes this stream and the source stream.
	 */
	@Override
	public void close() throws IOException
	{
		this.source.close();
	}
	
	@Override
	public int read() throws IOException
	{
		// After the end has been seen once, the source is not read again.
		if (this.eofState == -1)
			return -1;
		else {
			int a = this.source.read();
			if (a == -1) {
				this.eofState = -1;
				return -1;
			} else {
				// The second byte of each pair is discarded; if the source ends on it, the first
				// byte is still returned and the next call returns -1.
				int b = this.source.read();
				if (b == -1) 
					this.eofState = -1;
				// Masking keeps the result in 0 to 255 so that it cannot be mistaken for -1.
				return a & 0xff;
			}
		}
	}
}
