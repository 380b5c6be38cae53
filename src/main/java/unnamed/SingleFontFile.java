/*
 * Font source for a file that holds one font at offset 0. The constructor reads the table
 * directory at once, and isFontFile checks the four-byte version tag at the start of a reader to
 * decide whether the file can be opened this way.
 */
package unnamed;

import java.io.IOException;

/**
 * Representation of a Font file containing only one font
 */
public class SingleFontFile extends FontFileSource
{
	/**
	 * Create.
	 */
	SingleFontFile(ByteReader input) throws FontParseException
	{
		super((byte)1);

		this.input = input;
        this.input.setSwapBytes(false);
		this.fontOffset = 0;

        // read relevant subtables from the directory
		readTables();
	}


	public final static boolean isFontFile(ByteReader input)
	{
		boolean isFontFile = false;

		try
		{
	        input.setSwapBytes(false);

			/* Determine what sort of file we have
			 * If version number is 0x00010000 the file is a True type font
			 * If version number is 'true', the file is a Mac True type font
			 * If version number is 'OTTO', the file is an OpenType font
			 */
	      	input.seekTo(0, 0);

			int version = input.readInt();

			isFontFile = (version == 0x10000) || (version == 0x74727565) || (version == 0x4F54544F);

			// Rewinds to the start again so the caller can reuse the reader.
			input.seekTo(0, 0);
		}
		catch(EndOfDataException en)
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

		// Any read failure is logged and reported as not a font file rather than thrown.
		return isFontFile;
	}


    /* only font number 0 exists in a single font file
    */
	@Override
	public final void readFont(int font_number) throws FontParseException
	{
		// Font 0 is already read during construction, so there is nothing to load, and any other
		// number is rejected.
		if (font_number != 0)
			throw new FontParseException ("Font Number out of range");
   	}

	/**
	 * Return Number of Fonts in font file.
	 */
	@Override
	public final int getNumFonts()
	{
		return 1;
	}

	/**
	 * Return Number of Glyphs in this font
	 */
	@Override
	public final int getNumGlyphs()
	{
		return 0;
	}
}
