/*
 * Font source for a TrueType collection: the file starts with the tag 'ttcf', a version, the
 * number of fonts and the offset of each font's table directory. The constructor reads that header
 * and the directory of font 0; readFont moves to another font of the file.
 */
package unnamed;

import java.io.IOException;

/**
 * Representation of a font file containing several fonts
 */
public class CollectionFontFile extends FontFileSource
{
	private static final int TTC_TAG = 0x74746366;

	private long[] fontOffsets;

	CollectionFontFile(ByteReader input) throws FontParseException
	{
		super((byte)2);

		this.input = input;
		this.input.setSwapBytes(false);
		try
		{
			input.seekTo(0, 0);
			if (input.readInt() != TTC_TAG)
				throw new FontParseException("Not a font collection");
			input.readInt(); // version
			int count = input.readInt();
			if (count < 1)
				throw new FontParseException("Invalid number of fonts in collection: " + count);
			fontOffsets = new long[count];
			for (int i = 0; i < count; i++)
				fontOffsets[i] = input.readVarLong();
		}
		catch (EndOfDataException e)
		{
			throw new FontParseException("Truncated font collection header");
		}
		catch (IOException e)
		{
			throw new FontParseException(e.getMessage());
		}
		readFont(0);
	}

	/**
	 * Checks the 'ttcf' tag at the start of the reader and rewinds it; read failures give false.
	 */
	public final static boolean isCollection(ByteReader input)
	{
		boolean isCollection = false;
		try
		{
			input.setSwapBytes(false);
			input.seekTo(0, 0);
			isCollection = input.readInt() == TTC_TAG;
			input.seekTo(0, 0);
		}
		catch (EndOfDataException en)
		{
			Log.logThrowable(en);
		}
		catch (IOException e)
		{
			Log.logThrowable(e);
		}
		catch (TableIndexException ti)
		{
			Log.logThrowable(ti);
		}
		return isCollection;
	}

	@Override
	public final void readFont(int font_number) throws FontParseException
	{
		if (font_number < 0 || font_number >= fontOffsets.length)
			throw new FontParseException("Font Number out of range");
		this.fontOffset = fontOffsets[font_number];
		readTables();
	}

	@Override
	public final int getNumFonts()
	{
		return fontOffsets.length;
	}

	@Override
	public final int getNumGlyphs()
	{
		return 0;
	}
}
