/*
 * The subset of a TrueType font that a CID-keyed PostScript font uses: write sends the font as a
 * CIDFont of type 2 holding a Type 42 font with an identity CIDMap, an empty GlyphDirectory and
 * glyph 0; addGlyph then adds each glyph that text uses, once, with its components. glyphIndex
 * maps a glyph index to the one the font file holds.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class GlyphSubset extends Type42Writer
{
	/**
	 * glyf, head and loca must be there; the others are written when the font has them.
	 */
	private static final byte[] requiredTags = { 22, 24, 28 };
	private static final byte[] optionalTags = { 21, 18, 19, 24, 25, 29, 32, 26 };

	private Matrix2D fontMatrix;

	public GlyphSubset(TrueTypeReader reader, String name, Matrix2D fontMatrix) throws FontParseException
	{
		this.reader = reader;
		this.fontName = name;
		this.fontMatrix = fontMatrix;
		this.requiredTables = requiredTags;
		this.tableTags = optionalTags;
		this.glyphSetSize = reader.getNumGlyphs();
		// One bit per glyph, rounded up to whole ints: 100 glyphs need 4 ints.
		this.writtenGlyphs = new int[(this.glyphSetSize + 31) / 32];
	}

	/**
	 * Writes /GDBytes, /CIDCount and an identity /CIDMap for all glyphs. Above 256 glyphs each
	 * entry takes two bytes, and above 32767 the map is split over two strings.
	 */
	private void writeCidMap() throws IOException
	{
		if (this.glyphSetSize > 256)
		{
			writeString("/GDBytes 2\n");
			writeString("/CIDCount " + this.glyphSetSize + "\n");
			if (this.glyphSetSize > 32767)
			{
				int extraGlyphs = this.glyphSetSize - 32767;
				writeString("/CIDMap [\n");
				writeString(" 65534 string\n");
				writeString(" 0 1 32766 {\n");
				writeString("  2 copy dup 2 mul exch -8 bitshift put\n");
				writeString("  1 index exch dup 2 mul 1 add exch 255 and put\n");
				writeString(" } for\n");
				writeString(" " + (2 * extraGlyphs) + " string\n");
				writeString(" 0 1 " + (extraGlyphs - 1) + " {\n");
				writeString("  2 copy dup 2 mul exch 32767 add -8 bitshift put\n");
				writeString("  1 index exch dup 2 mul 1 add exch 32767 add 255 and put\n");
				writeString(" } for\n");
				writeString("]\n");
			}
			else
			{
				writeString("/CIDMap " + (2 * this.glyphSetSize) + " string\n");
				writeString(" 0 1 " + (this.glyphSetSize - 1) + " {\n");
				writeString("  2 copy dup 2 mul exch -8 bitshift put\n");
				writeString("  1 index exch dup 2 mul 1 add exch 255 and put\n");
				writeString(" } for\n");
			}
		}
		else
		{
			writeString("/GDBytes 1\n");
			writeString("/CIDCount " + this.glyphSetSize + "\n");
			writeString("/CIDMap " + this.glyphSetSize + " string\n");
			writeString(" 0 1 " + (this.glyphSetSize - 1) + " {\n");
			writeString("  1 index exch dup put\n");
			writeString(" } for\n");
		}
	}

	/**
	 * Write and table errors are logged; what was written stays in the stream.
	 */
	public final void write(OutputStream out) throws FontParseException
	{
		if (!canWrite())
			throw new FontParseException("TTFont has missing tables");

		this.outStream = out;
		if (this.headTable == null)
			this.headTable = this.reader.readHeadTable();

		try
		{
			short unitsPerEm = this.headTable.count;

			writeString("%!PS-TrueTypeFont-65536-65536-1\n");
			writeString("<<\n /CIDFontName /" + this.fontName + "\n");
			writeString(" /CIDFontType 2\n");
			writeString(" /FontType 42\n");
			writeString(" /CIDSystemInfo <<\n");
			writeString("  /Registry (Adobe)\n");
			writeString("  /Ordering (Identity)\n");
			writeString("  /Supplement 0\n");
			writeString(" >>\n");

			writeCidMap();

			// PostScript's [a b c d tx ty] order
			if (this.fontMatrix == null)
				writeString(" /FontMatrix [1 0 0 1 0 0]\n");
			else
				writeString(" /FontMatrix [" + (float) this.fontMatrix.m00 + " " + (float) this.fontMatrix.m10 + " "
						+ (float) this.fontMatrix.m01 + " " + (float) this.fontMatrix.m11 + " "
						+ (float) this.fontMatrix.m02 + " " + (float) this.fontMatrix.m12 + "]\n");

			writeString(" /FontBBox [" + formatScaled(this.headTable.left, unitsPerEm) + " "
					+ formatScaled(this.headTable.top, unitsPerEm) + " "
					+ formatScaled(this.headTable.right, unitsPerEm) + " "
					+ formatScaled(this.headTable.bottom, unitsPerEm) + "]\n");

			// a CID font has no encoding, and its only CharStrings entry is .notdef
			writeString(" /PaintType 0\n");
			writeString(" /Encoding []\n");
			writeString(" /CharStrings <</.notdef 0>>\n");
			writeString(" /GlyphDirectory <<>>\n");

			writeString("/sfnts [\n");
			writeTrueType();
			writeString("]\n>> definecidfont\n");

			writeGlyph(0);
		}
		catch (IOException e)
		{
			Log.error(e);
		}
		catch (TableIndexException e)
		{
			Log.error(e);
		}
		catch (EndOfDataException e)
		{
			Log.error(e);
		}
	}

	/**
	 * Adds the glyph to the font written by write, unless it is there already. The head table
	 * is read first if write has not read it.
	 */
	public final void addGlyph(int glyph) throws FontParseException
	{
		if (this.headTable == null)
			this.headTable = this.reader.readHeadTable();
		writeGlyph(glyph);
	}

	public int glyphIndex(int glyph)
	{
		return this.reader.mapGlyph(glyph);
	}
}
