package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A {@link ReusableStreamBase} over a byte array; reopening it rewinds the
 * stream to the beginning. No file access occurs here.
 */
public class ByteArrayRewindStream extends ReusableStreamBase
{
	public ByteArrayRewindStream(byte[] data)
	{
		super(new ByteArrayInputStream(data), data.length);
	}

    /**
     * len may be shorter than the array, but the stream still spans the whole array.
     */
    public ByteArrayRewindStream(byte[] data, int len)
    {
        super(new ByteArrayInputStream(data), len);
    }

	@Override
	protected void reopen() {
		try {
			close();
			open();
		} catch (IOException x) {
			Log.error(x);
		}
	}

	public void close() {
	}

	/**
	 * ByteArrayInputStream with no mark resets to position zero, so this rewinds fully.
	 */
	public void open() throws IOException {
		position = 0;
		stream.reset();
	}
}
