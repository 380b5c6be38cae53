/*
 * Reads big-endian values from an InputStream through a 512-byte buffer that is refilled once
 * every buffered byte has been used. Each public reader builds on the private read, which returns
 * one unsigned byte or -1 at end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class ByteStreamReader
{
	private byte[] data;
	private int bufferLength;
	private int readPos;
	private InputStream in;
	final FontSource owner;

	public ByteStreamReader(FontSource owner, InputStream inputstream)
	{
		this.owner = owner;
		data = new byte[512];
		in = inputstream;
	}

	/**
	 * At end of stream in.read returns -1, so bufferLength becomes -1 and this returns -1; each
	 * later call asks the stream again.
	 */
	private int read()
		throws IOException
	{
		if (readPos >= bufferLength)
		{
			bufferLength = in.read(data);
			readPos = 0;
		}
		return readPos < bufferLength ? data[readPos++] & 0xff : -1;
	}

	public byte readByte()
		throws IOException
	{
		return (byte)read();
	}

	public char readChar()
		throws IOException
	{
		char c = '\0';
		// High byte first: bytes 0x12 then 0x34 give 0x1234. At end of stream each -1 masks to
		// 0xFF.
		c = (char)((char)(c | (char)(read() & 255)) << 8);
		c = (char)(c | (char)(read() & 255));
		return c;
	}

	public int readInt()
		throws IOException
	{
		int i = 0;
		i = i << 8 | read() & 255;
		i = i << 8 | read() & 255;
		i = i << 8 | read() & 255;
		i = i << 8 | read() & 255;
		return i;
	}

	public String readString()
		throws IOException
	{
		// One length byte allows at most 255 chars. Length 0 gives null, while end of stream gives
		// -1, skips the loop and returns an empty string.
		int i = read();
		if (i == 0)
		{
			return null;
		}
		else
		{
			StringBuffer s = new StringBuffer();
			for (int j = 0; j < i; j++)
				s.append(readChar());

			return s.toString();
		}
	}
}
