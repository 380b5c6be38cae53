/*
 * Builds a small int table from the input according to a color type. Type 0 reads one 16-bit
 * value, type 2 reads three and type 3 reads one byte per palette entry. getEntry then returns
 * table entries, with a fallback value for indexes outside the table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class ColorTable
{
	final PngImageReader parent;
	private PngImageReader decomposer;
	private int[] table;

	ColorTable(PngImageReader p, PngImageReader creator, int colorCount, int type, InputStream input)
	{
		parent = p;
		decomposer = creator;
		
		switch(type)
		{
		case 0: // grey

			table = new int[1];
			table[0] = 0;
			try
			{
				// The two bytes are combined high byte first, so 0x01 followed by 0x02 gives
				// 0x0102. A failed read is logged and the entry keeps 0.
				table[0] = (((input.read() & 0xff) << 8) | (input.read() & 0xff));
			}
			catch (IOException ioe)
			{
				Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, ioe);
			}
		
			break;

		case 2: // true color
			table = new int[3];
			table[0] = 0;
			for (int i = 0; i < 3; i++)
			{
				try
				{
					table[i] = (((input.read() & 0xff) << 8) | (input.read() & 0xff));
				}
				catch (IOException ioe)
				{
					Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, ioe);
				}
			}

			break;
		
		case 3: // palette color
			// Each palette entry takes a single byte, so every value lies between 0 and 255.
			table = new int[colorCount];
			for (int i = 0; i < colorCount; i++)
			{
				try
				{
					table[i] = (input.read() & 0xff);
				}
				catch (IOException ioe)
				{
					Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, ioe);
				}
			}
			
			break;
		}
	}

	int getEntry(int i)
	{
		// An index below 0 or at or beyond the table length yields 0xff instead of throwing.
		return ((i >= 0) && (i < table.length)) ? table[i] : 0xff;
	}
}
