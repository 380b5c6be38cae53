/*
 * Buffered big-endian reader over an InputStream that refills a 512-byte buffer on demand. It
 * builds bytes, 16-bit chars, 32-bit ints and length-prefixed strings, all through read(), which
 * returns -1 once the stream is exhausted.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A data input stream with some useful functions for reading various data types from a stream
 *
 */
class DataReader3 {

  	// The read buffer
	private byte[] data;

	private int bufferLength;
	private int readPos;
	private InputStream in;
	
	public DataReader3( FontSource parent, InputStream in) {
		this.parent = parent;
		data = new byte[ 512];
		this.in = in;
	}

	private int read() throws IOException {
		// When in.read returns -1, bufferLength becomes -1, so this call yields -1 and the next
		// call tries the stream again.
		if (readPos >= bufferLength ) {
			bufferLength = in.read(data);
			readPos = 0;
		}

		return (readPos < bufferLength) ? (data[readPos++] & 255) : (-1);
	}

	/**
	 * Gets a byte from the stream
	 * @return A byte from the data stream
	 * @throws IOException if there was an IO error 
	 */
	public byte readByte() throws IOException {
		return (byte) read();
	}

	public char readChar() throws IOException {
		char c = 0;
		c |= (char) (read() & 255);
		c <<= 8;
		c |= (char) (read() & 255);
		return c;
	}

	/**
	 * Gets an integer from the stream
	 * @return An integer from the data stream
	 * @throws IOException if there was an IO error 
	 */
	public int readInt() throws IOException {
		int i = 0;
		i |= read() & 255;
		i <<= 8;
		i |= read() & 255;
		i <<= 8;
		i |= read() & 255;
		i <<= 8;
		i |= read() & 255;
		return i;
	}

	/**
	 * One length byte counts characters, then each char takes two big-endian bytes. For example,
	 * 02 00 41 00 42 gives "AB". A length of 0 gives null rather than an empty string.
	 */
	public String readString() throws IOException {
		int len = read();
		String value = null;
		if (len == 0) {
			value = null;
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < len; i++) {
				sb.append(readChar());
			}
			value = sb.toString();
		}

		return value;
	}

    final FontSource parent;

}
