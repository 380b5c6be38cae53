/*
 * Reads bytes from a set of interleaved streams, taking blockSize bytes from the stream chosen by
 * the current column of the order table, then moving to the next column, wrapping after 8 columns,
 * and calling advance(1). The pass streams, their order table and the position in it are
 * Adam7InputStream's fields.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a fixed number of bytes from the current stream before moving
 * on to the next column of the stream order table.
*/
public class BlockInputStream extends Adam7InputStream
{
	//
	// Member variables
	//
	/** The number of bytes in one data block */
	private final int blockSize;
	/** Bytes read from the current block */
	private int bytesRead;

	//
	// The constructor
	//
	public BlockInputStream(InputStream is, int base, int bpp, int decode, int bpc, int bufSize) throws DocumentException
	{
		super(is, base, bpp, decode, bpc, bufSize);
		blockSize = bufSize;
		bytesRead = 0;
	}

	/*
	 * Reads the next byte of data from the current stream, returned as an
	 * int in the range 0 to 255, or -1 once the last pass is done.
	 *@return the next byte of data, or -1
	 *@exception IOException on read error
	 */
	@Override
	public int read() throws IOException
	{
		int ior;
		// A pass of -1 ends the stream without touching the underlying streams.
		if (currentPass == -1)
		{
			ior = -1;
		} else
		{
			ior = passStreams[PASS_PATTERNS[blockRow][blockCol]].read();
			bytesRead++;
			// With bufSize 4, bytes 1 to 4 come from column 0 and byte 5 from column 1; with
			// bufSize 0 or 1 every byte moves on a column.
			if (bytesRead >= blockSize)
			{
				bytesRead = 0;
				blockCol++;
				if (blockCol >= 8)
				{
					blockCol = 0;
				}
				advance(1);
			}
			if (ior != -1)
			{
				ior &= 0x00FF;
			}
		}
		return ior;
	}

}
