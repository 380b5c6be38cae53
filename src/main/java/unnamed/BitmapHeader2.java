/*
 * Reads the fixed 14-byte bitmap file header. The header is valid only if all 14 bytes arrive and
 * the first two equal the signature, BmpImageReader.BMP_SIGNATURE unless another is given. The
 * data offset is read from bytes 10 to 13. Read exceptions are logged and leave the header invalid.
 */
package unnamed;

import java.io.IOException;

class BitmapHeader2
{
	private final byte[] header = new byte[14];
	private boolean valid = false;

	BitmapHeader2(final ByteReader dis)
	{
		this(dis, BmpImageReader.BMP_SIGNATURE);
	}

	/** A header that must start with the given two signature bytes, such as MetafilePicture's "RA". */
	BitmapHeader2(final ByteReader dis, final byte[] signature)
	{
		try
		{
			final int nbytes = dis.readFully(header);
			// A short read keeps valid false, so the signature is never checked.
			if (nbytes == header.length)
			{
				valid = true;
			}
			if (valid)
			{
				// check the two signature bytes
				valid = (header[0] == signature[0]) && (header[1] == signature[1]);
			}
		}
		catch (TableIndexException counteredOverflow)
		{
			Log.logThrowable(counteredOverflow);
		}
		catch (IOException ioe)
		{
			Log.logThrowable(ioe);
		}
	}

	final boolean isValid()
	{
		return valid;
	}

	final long getDataOffset()
	{
		// The offset is read as an unsigned 32-bit value held in a long. An invalid header gives
		// 0.
		return valid ? LittleEndianCodec.readUnsignedIntAt(header, 10) : 0;
	}
}
