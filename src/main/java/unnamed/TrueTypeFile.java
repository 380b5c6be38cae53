/*
 * An sfnt file that holds one font (TrueType, Mac TrueType or OpenType), read from a DataStream.
 * The constructor reads the table directory at offset 0, and isTtfFile checks the four-byte
 * version tag at the start of a stream.
 */
package unnamed;

import java.io.IOException;

public class TrueTypeFile extends SfntFont
{
	TrueTypeFile(final DataStream stream) throws ParseException3
	{
		super((byte)1);
		this.stream = stream;
		this.stream.setLittleEndian(false);
		this.tableDirOffset = 0;
		this.readTableDirectory();
	}

	/**
	 * Version 0x00010000 is TrueType, 'true' Mac TrueType and 'OTTO' OpenType. The stream is left
	 * at its start; a read failure is logged and taken as not a font file.
	 */
	public static final boolean isTtfFile(final DataStream dataStream)
	{
		boolean isFontFile = false;
		try
		{
			dataStream.setLittleEndian(false);
			dataStream.seek(0L, 0);
			final int version = dataStream.readInt();
			isFontFile = (version == 0x10000) || (version == 0x74727565) || (version == 0x4F54544F);
			dataStream.seek(0L, 0);
		}
		catch (IOException e)
		{
			Logger2.logException(e);
		}
		catch (FormatException2 e)
		{
			Logger2.logException(e);
		}
		return isFontFile;
	}

	/**
	 * Font 0 is read by the constructor; any other number is rejected.
	 */
	@Override
	public final void parseTable(final int n) throws ParseException3
	{
		if (n != 0)
			throw new ParseException3("Font Number out of range");
	}

	@Override
	public final int getNumFonts()
	{
		return 1;
	}
}
