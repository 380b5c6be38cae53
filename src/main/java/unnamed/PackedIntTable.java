/*
 * Reads a fixed count of 24-bit integers from a stream into an array and serves them by index.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class PackedIntTable
{

	final Image owner;

	private int[] values;

	PackedIntTable(final Image owner, final int dataLength,
			final InputStream in)
	{
		this.owner = owner;
		this.values = new int[dataLength];
		int temp = 0;
		for (int i = 0; i < dataLength; i++)
		{
			temp = 0;
			// each value is stored as three big-endian bytes
			for (int packIndex = 0; packIndex < 3; packIndex++) {
				try
				{
					// A byte that cannot be read is logged and skipped rather than shifted in.
					// Bytes 0x01 0x02 0x03 give 0x010203, which is 66051.
					final int b = in.read();
					if (b < 0)
					{
						throw new EOFException();
					}
					temp = (temp << 8) | (b & 0xFF);
				} catch (IOException ex)
				{
					Logger.getLogger(Image.class.getName()).log(Level.SEVERE,
							null, ex);
				}
			}
			this.values[i] = temp;
		}
	}

	int[] getValues()
	{
		return values;
	}

	int get(final int index)
	{
		// Out-of-range indexes yield 0 instead of throwing.
		if (index < 0 || index >= values.length)
		{
			return 0;
		}
		return values[index];
	}
}
