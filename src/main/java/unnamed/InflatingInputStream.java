/*
 * Decompresses an underlying stream on the fly through a ZlibStream, refilling a 512-byte input
 * buffer whenever the decoder has used it up. Each read points the decoder's output at the
 * caller's array and loops until bytes come out, the data ends or an error code appears.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InflatingInputStream extends FilterInputStream
{
	protected boolean deflating;
	protected ZlibStream zStream;

	protected int bufsize;
	protected int flushMode;
	protected byte[] buf;
	protected byte[] singleByte;
	protected InputStream in;
	private boolean finished;

	public InflatingInputStream(InputStream in)
	{
		super(in);
		zStream = new ZlibStream();
		bufsize = 512;
		flushMode = 0;
		buf = new byte[bufsize];
		singleByte = new byte[1];
		// This field shadows the parent's in; init sets it, and read and close use it.
		this.in = null;
		finished = false;
		init(in, false);
	}

	private void init(InputStream input, boolean gzip)
	{
		in = input;
		zStream.initInflate(gzip);
		deflating = false;
		zStream.inputBuf = buf;
		zStream.nextIn = 0;
		zStream.availIn = 0;
	}

	@Override
	public void close() throws IOException
	{
		in.close();
	}

	@Override
	public int read()
	{
		if (read(singleByte, 0, 1) != -1)
		{
			return (singleByte[0] & 255);
		}
		return -1;
	}

	@Override
	public int read(byte dest[])
	{
		return read(dest, 0, dest.length);
	}

	@Override
	public int read(byte dest[], int start, int num)
	{
		try
		{
			int z0 = 0;

			if (num == 0)
			{
				return 0;
			}
			zStream.outputBuf = dest;
			zStream.nextOut = start;
			zStream.availOut = num;
			do
			{
				if (zStream.availIn == 0 && !finished)
				{
					zStream.nextIn = 0;
					// End of source sets finished, so later passes stop reading and only drain the
					// decoder.
					zStream.availIn = in.read(buf, 0, bufsize);
					if (zStream.availIn == -1)
					{
						zStream.availIn = 0;
						finished = true;
					}
				}
				if (deflating)
				{
					z0 = zStream.deflate(flushMode);
				}
				else
				{
					z0 = zStream.inflate(flushMode);
				}
				// With input exhausted, result -5 is reported as end of stream; codes other than 0
				// and 1 throw.
				if (finished && z0 == -5)
				{
					return -1;
				}
				if (z0 != 0 && z0 != 1)
				{
					throw new StreamException((deflating ? "de":"in") + "flating: " + zStream.message);
				}
				// Input ended or result 1 with no byte produced also gives -1; otherwise the loop
				// retries while output is empty and the result is 0.
				if ((finished || z0 == 1) && zStream.availOut == num)
					return -1;
			} while (zStream.availOut == num && z0 == 0);
			return num - zStream.availOut;
		}
		catch (Throwable t)
		{
			// Any failure, including an IOException from the source, is rethrown unchanged
			// although these read methods declare none.
			throw InflatingInputStream.<RuntimeException>sneakyThrow(t);
		}
	}

	@Override
	public long skip(long l)
	{
		// Skips at most 512 bytes per call by reading and discarding them; skip(2000) moves up to
		// 512, and end of stream yields 0.
		int i = l >= 512 ? 512 : (int)l;
		int n = read(new byte[i]);
		return n < 0 ? 0 : n;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
