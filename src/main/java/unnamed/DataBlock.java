/*
 * InputStream over a fixed window of a ByteReader: it starts at offset and returns end of stream
 * after length bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} requesting data from a
 * {@link ByteReader} instance.
 * 
 *
 */
public class DataBlock extends InputStream {

	/**
	 * The number of bytes that can be read from this block.
	 */
	private final int length;

	/**
	 * The {@link ByteReader} instance requesting data from.
	 */
	private final ByteReader reader;

	/**
	 * The offset of this block.
	 */
	private final long offset;

	/**
	 * The current position within the data written to this stream.
	 */
	private int position;

	public DataBlock(int length, ByteReader reader, long offset) {
		super();

		this.length = length;
				this.reader = reader;
				this.offset = offset;

				this.position = 0;
	}

	/**
	 * Reads data from the underlying reader, seeking to the offset
	 * of this block on the first read.
	 * 
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {

		int value = -1;

			try {

				// The seek happens whenever position is 0, which means on the first read and after
				// every reset. That is how reset rewinds to the start of the block.
				if (position == 0) {

					reader.seekTo(this.offset, 0);

				}

				if (position < length) {

					// Each byte is masked to 0..255 so a data byte never collides with the -1
					// end-of-stream value.
					position++;

					value = reader.readByte() & 0xFF;

				} else {

					value = -1;

				}


			} catch (TableIndexException e) {

				// Reader-specific failures become a plain IOException with no message or cause.
				throw new IOException();

			}

		return value;

	}

	@Override
	public void reset() {

		// Only the counter is cleared; the actual repositioning waits for the next read.
		this.position = 0;

	}

}
