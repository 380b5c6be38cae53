package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads fields of a font's tables through a FontFileSource, naming each table by a one-byte tag
 * (24 head, 25 hhea, 26 hmtx, 29 maxp, 30 name, 31 post, 34 vhea, 35 vmtx, 11 OS/2). Most readers
 * log read errors and return what they have so far.
 */
public class TrueTypeReader
{
//Fields
	FontFileSource fontFile;

	private static final int[] supportedVersions =
		{
		0x00030000,
		0x00030001,
		0x00020000};

//Interface
	public TrueTypeReader(ByteReader reader)
		{
		try
			{
			// If create fails, the error is logged and fontFile stays null, so getTableOffset then
			// reports -1 for every tag.
			fontFile =
				//pass our reader to FontFileSource
				FontFileSource.create(reader);
			}

		catch (FontParseException fpe)
			{
			Log.error(fpe);
			}
		}

	// combines two 16-bit values into one int, the first one in the high half
	public static int combineVersion(int major, int minor) { return (major << 16) + minor; }

	// reads the 4-byte words of a table, starting at the given offset, into the given array,
	// putting the given value in place of the 16-bit field at the given byte position,
	// and returns the sum of the words
	private final int readMetricsSum(long offset, int[] bits, short value, int position)
		{
		// Position is a byte offset in the table. 4 puts the field in the high half of word 1, as
		// readMaxpInts uses. 34 puts it in the low half of word 8, as readHheaInts and
		// readHmtxInts use. Only even positions are handled.
		ByteReader reader = getReader();
		long sum = 0;

		try
			{
			reader.seek(offset, 0);

			for (int i = 0; i < bits.length; i++)
				{
				long word;

				// is this the word holding the replaced field?
				if (i == position / 4)
					{
					if (position % 4 == 0)
						{
						// the field is the high half of the word
						reader.seek(2, 1);
						// The relative seek skips the two bytes of the original field, which the
						// given value replaces.
						word = combineShorts(value, reader.readShort());
						}

					else
						{
						// the field is the low half of the word
						word = combineShorts(reader.readShort(), value);
						// After the high half is read, this skips the original low half so the
						// next word starts on its 4-byte boundary.
						reader.seek(2, 1);
						}
					}

				else
					{
					word = reader.readUnsignedInt();
					}

				bits[i] = (int)word;
				// Words are summed as unsigned longs, and the cast on return keeps the low 32
				// bits. The result is the sum modulo 2^32.
				sum += word;
				}
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		// On a read error the words not yet read stay as they were in bits, and the sum covers
		// only the words read.
		return (int)sum;
		}

	// joins two shorts into an unsigned 32-bit value, the first one in the high half
	private long combineShorts(short high, short low) { return (high & 0xffffL) << 16 | low & 0xffffL; }

	// returns the checksum of the give data
	public final int checksum(byte[] data)
		{
		// the checksum is the sum of all the big-endian
		// 4-byte integers in the data, the last one zero-padded, modulo 2^32
		return TrueTypeFontReader.calcChecksum(data);
		}

	// returns our reader
	public final ByteReader getReader() { return fontFile.getInputAtStart(); }

	/**
	 * Throws only when head is absent. A read error is logged and leaves the remaining fields at
	 * their defaults.
	 */
	public final HeadTable readHeadTable() throws FontParseException
		{
		// define our final result
		HeadTable result = new HeadTable();

		long offset = getTableOffset((byte) 24);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find head table");
			}

		ByteReader reader = getReader();
		// unitsPerEm is at byte 18. Skipping 16 more bytes after it lands on xMin at 36, the
		// offset getBoundingBox uses. Skipping 6 after yMax (ending at 44) lands on
		// indexToLocFormat at 50, the offset getIndexToLocFormat uses.
		long position = offset + 18;

		try
			{
			reader.seek(position, 0);
			result.count = reader.readShort();

			reader.seek(16, 1);
			result.left = reader.readShort();
			result.top = reader.readShort();
			result.right = reader.readShort();
			result.bottom = reader.readShort();

			reader.seek(6, 1);
			result.flags = (short) reader.readUnsignedShort();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		return result;
		}

	/**
	 * Fields are read in file order from the start of the table. The 4-byte version plus 15 shorts
	 * put numberOfHMetrics at byte 34, the offset getNumHMetrics uses.
	 */
	public final HheaTable readHheaTable() throws FontParseException
		{
		HheaTable result = new HheaTable();
		long offset = getTableOffset((byte) 25);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find hhea table");
			}

		ByteReader reader = getReader();
		try
			{
			reader.seek(offset, 0);

			result.version             = reader.readFixed();
			result.ascender            = reader.readShort();
			result.descender           = reader.readShort();
			result.lineGap             = reader.readShort();
			result.advanceWidthMax     = reader.readUnsignedShort();
			result.minLeftSideBearing  = reader.readShort();
			result.minRightSideBearing = reader.readShort();
			result.xMaxExtent          = reader.readShort();
			result.caretSlopeRise      = reader.readShort();
			result.caretSlopeRun       = reader.readShort();
			result.caretOffset         = reader.readShort();
			result.reserved1           = reader.readShort();
			result.reserved2           = reader.readShort();
			result.reserved3           = reader.readShort();
			result.reserved4           = reader.readShort();
			result.metricDataFormat    = reader.readShort();
			result.numberOfHMetrics    = reader.readUnsignedShort();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		return result;
		}

	/**
	 * The table is optional, so a missing table gives null rather than an exception.
	 */
	public final PostTable readPostTable()
		{
		// grab the table offset
		long offset = getTableOffset((byte) 31);

		// did we not find one?
		if (offset < 0)
			{
			// return null, we couldn't find this optional table
			return null;
			}

		// ok, define our result
		PostTable result = new PostTable();

		// grab our reader and skip past the version record
		ByteReader reader = getReader();
		// The 4-byte version is skipped, and italicAngle is kept as the raw 32 bits of its fixed
		// value.
		long position = offset + 4;

		try
			{
			reader.seek(position, 0);

			result.recordId        = (int)reader.readUnsignedInt();
			result.recordType  = reader.readShort();
			result.recordVersion = reader.readShort();
			result.visible         = reader.readUnsignedInt() != 0;
			result.width       = (int)reader.readUnsignedInt();
			result.height       = (int)reader.readUnsignedInt();
			result.left        = (int)reader.readUnsignedInt();
			result.top        = (int)reader.readUnsignedInt();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		// and return the result
		return result;
		}

	// returns a collection of the records found in the name table
	public final Collection readNameRecords()
		{
		// grab the table offset
		long offset = getTableOffset((byte) 30);

		if (offset < 0)
			{
			return new ArrayList();
			}

		ByteReader reader = getReader();

		// define a collection to hold our records
		ArrayList records = new ArrayList();

		// If reading fails partway, the records read before the failure are still converted below.
		try
			{
			// skip ahead to where our number of records is located
			reader.seek(offset + 2, 0);

			// grab the number of records
			int count = reader.readUnsignedShort();

			// grab the offset to the data
			int dataOffset = reader.readUnsignedShort();

			// grab each record
			for (int i = 0; i < count; i++)
				{
				// and add it to our collection
				records.add(new TableDirectoryEntry(reader, offset + dataOffset));
				}
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		// now define our result
		ArrayList result = new ArrayList();

		// and loop through our record to transform them into NameRecords
		for (Iterator i = records.iterator(); i.hasNext(); )
			{
			// grab this record
			TableDirectoryEntry record = (TableDirectoryEntry)i.next();

			// and get its name
			try
				{
				// A record that fails to convert is logged and dropped, and the other records are
				// kept.
				result.add(
					new NameRecord(record, reader));
				}

			catch (TableIndexException tie)
				{
				Log.error(tie);
				}

			catch (EndOfDataException eode)
				{
				Log.error(eode);
				}

			catch (IOException e)
				{
				Log.error(e);
				}
			}

		return result;
		}

	// returns the distinct values of the third field of those name table records
	// whose first two fields, combined, equal the given value; null if there are none
	public final CodePointGlyph[] findGlyphsForCodePoint(int codePoint)
		{
		// grab the table offset
		long offset = getTableOffset((byte) 30);

		if (offset < 0)
			{
			return null;
			}

		ByteReader reader = getReader();

		// collect the matching values as keys
		HashMap map = new HashMap();

		try
			{
			// skip the format and grab the number of records
			reader.seek(offset + 2, 0);

			// After the count and string offset, each record is six 16-bit fields (12 bytes) read
			// in sequence.
			int tables = reader.readUnsignedShort();

			// and skip the string offset
			reader.readUnsignedShort();

			// now loop through each record in turn
			for (int table = 0; table < tables; table++)
				{
				// grab the first two fields of this record
				int tableVersion = reader.readUnsignedShort();
				// The first two fields are combined with combineVersion. For example, 3 and 1 give
				// 0x00030001, which is then compared to codePoint.
				int tableStart = reader.readUnsignedShort();

				// grab the third field
				int pointer = reader.readUnsignedShort();

				// see if this is the record we're looking for
				if (combineVersion(tableVersion, tableStart) == codePoint)
					{
					// yup! add it to our map
					map.put(pointer, 1);
					}

				// and skip the remaining three fields
				reader.readUnsignedShort();
				reader.readUnsignedShort();
				reader.readUnsignedShort();
				}
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		// define our final result
		CodePointGlyph[] result = null;

		// grab a count of our values
		int indices = map.size();

		// did we find one?
		if (indices > 0)
			{
			// init our result
			result = new CodePointGlyph[indices];

			// now loop through all our keys and wrap them
			Iterator i = map.keySet().iterator();
			// Keys come out in HashMap order, not file order. Using a map collapses duplicate
			// pointers into one entry.
			for (int c = 0; i.hasNext(); c++)
				{
				result[c] =
					new CodePointGlyph(
						((Integer)i.next()).intValue());
				}
			}

		// Returns null, not an empty array, when nothing matched.
		return result;
		}

	// returns the font names of the font
	public final FontNames readFontNames()
		{
		// grab the names of the font
		Collection nameRecords = readNameRecords();

		// define our final result
		FontNames result = new FontNames();

		// loop through all the name records, looking for family, subfamily, ...
		for (Iterator n = nameRecords.iterator(); n.hasNext(); )
			{
			// grab this record
			NameRecord record = (NameRecord)n.next();

			// see what type of record this is
			switch (record.getNameId())
				{
				// For each of ids 1, 2, 4 and 6, the first non-null name is kept unless a later
				// record has language id 0, which overwrites it. Among several language-0 records,
				// the last one wins.
				case 1:
					{
					// grab the name from this record
					String name = record.getName();

					// did we find one?
					if ((name != null) &&
							// and did we not previously find one or is this one higher priority?
							((result.firstText == null) ||
							(record.getLanguageId() == 0)))
						{
						// yup, store it
						result.firstText = name;
						}

					break;
					}

				case 2:
					{
					// grab the name from this record
					String name = record.getName();

					// did we find one?
					if ((name != null) &&
							// and did we not previously find one or is this one higher priority?
							((result.thirdText == null) ||
							(record.getLanguageId() == 0)))
						{
						// yup, store it
						result.thirdText = name;
						}

					break;
					}

				case 4:
					{
					// grab the name from this record
					String name = record.getName();

					// did we find one?
					if ((name != null) &&
							// and did we not previously find one or is this one higher priority?
							((result.secondText == null) ||
							(record.getLanguageId() == 0)))
						{
						// yup, store it
						result.secondText = name;
						}

					break;
					}

				case 6:
					{
					// grab the name from this record
					String name = record.getName();

					// did we find one?
					if ((name != null) &&
							// and did we not previously find one or is this one higher priority?
							((result.fourthText == null) ||
							(record.getLanguageId() == 0)))
						{
						// yup, store it
						result.fourthText = name;
						}

					break;
					}
				}
			}

		// return what we found
		return result;
		}

	// returns the advance width of the specified widthIndex;
	// indices past the long horizontal metrics use the last advance width
	public int getLongHorMetric(int widthIndex) throws FontParseException
		{
		// Indices at or past hMetrics read the last long metric. For example, with hMetrics 3,
		// index 7 reads offset + 8.
		int result = 0;

		try
			{
			long offset = getTableOffset((byte) 26);
			ByteReader reader = getReader();

			// grab the number of long horizontal metrics
			int hMetrics = getNumHMetrics();
			long position;

			if (widthIndex < hMetrics)
				{
				// Each long metric is 4 bytes, so index 2 starts at offset + 8.
				position = offset + widthIndex * 4;
				}

			else
				{
				hMetrics--;
				position = offset + hMetrics * 4;
				}

			reader.seek(position, 0);

			// read the advance width
			result = reader.readUnsignedShort();
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		return result;
		}

	/**
	 * Returns null when the table is absent. On a read error, the partly filled result is
	 * returned.
	 */
	public final Os2Table readOs2Table()
		{
		// define our final result
		Os2Table result;

		// grab the table offset
		long offset = getTableOffset((byte) 11);

		if (offset < 0)
			{
			result = null;
			}

		else
			{
			result = new Os2Table();

			// and grab our reader
			ByteReader reader = getReader();

			try
				{
				reader.seek(offset, 0);

				result.version             = reader.readUnsignedShort();
				result.xAvgCharWidth        = reader.readShort();
				result.usWeightClass         = reader.readUnsignedShort();
				result.usWidthClass          = reader.readUnsignedShort();
				result.fsType              = reader.readShort();
				result.ySubscriptXSize      = reader.readShort();
				result.ySubscriptYSize      = reader.readShort();
				result.ySubscriptXOffset    = reader.readShort();
				result.ySubscriptYOffset    = reader.readShort();
				result.ySuperscriptXSize    = reader.readShort();
				result.ySuperscriptYSize    = reader.readShort();
				result.ySuperscriptXOffset  = reader.readShort();
				result.ySuperscriptYOffset  = reader.readShort();
				result.yStrikeoutSize       = reader.readShort();
				result.yStrikeoutPosition   = reader.readShort();
				result.sFamilyClass         = reader.readShort();
				result.panose = new byte[10];
				reader.readBytes(result.panose, 10);
				result.ulUnicodeRange = new int[4];

				for (int i = 0; i < 4; i++)
					{
					result.ulUnicodeRange[i] = (int)reader.readUnsignedInt();
					}

				result.achVendID = new byte[4];
				reader.readBytes(result.achVendID, 4);
				result.fsSelection         = reader.readUnsignedShort();
				result.usFirstCharIndex      = reader.readUnsignedShort();
				result.usLastCharIndex       = reader.readUnsignedShort();
				result.sTypoAscender        = reader.readShort();
				result.sTypoDescender       = reader.readShort();
				result.sTypoLineGap         = reader.readShort();
				result.usWinAscent           = reader.readUnsignedShort();
				result.usWinDescent          = reader.readUnsignedShort();

				// Version 0 ends at winDescent. Version 1 adds the two code page ranges, and
				// version 2 or later adds five more fields.
				if (result.version >= 1)
					{
					result.ulCodePageRange1 = reader.readUnsignedInt();
					result.ulCodePageRange2 = reader.readUnsignedInt();
					}

				if (result.version >= 2)
					{
					result.sxHeight     = reader.readShort();
					result.sCapHeight   = reader.readShort();
					result.usDefaultChar = reader.readUnsignedShort();
					result.usBreakChar   = reader.readUnsignedShort();
					result.usMaxContext  = reader.readUnsignedShort();
					}
				}

			catch (EndOfDataException eode)
				{
				Log.error(eode);
				}

			catch (IOException e)
				{
				Log.error(e);
				}

			catch (TableIndexException tie)
				{
				Log.error(tie);
				}
			}

		return result;
		}

	// returns the advance width and the left side bearing of a glyph from the hmtx table
	public int[] getLocaBounds(int glyphIndex) throws FontParseException
		{
		// define our final result
		int[] result = new int[2];

		try
			{
			long offset = getTableOffset((byte) 26);
			ByteReader reader = getReader();

			// grab the number of long horizontal metrics
			int loHorMetrics = getNumHMetrics();

			// and skip to the glyph we're looking for
			// note: past loHorMetrics, the table only holds left side bearings;
			//       those glyphs share the advance width of the last entry
			if (glyphIndex < loHorMetrics)
				{
				// Each long metric is an advance width followed by a bearing, 4 bytes in all.
				reader.seek(
					offset + (glyphIndex * 4),
					0);

				// read the advance width
				result[0] = reader.readUnsignedShort();

				// and read the left side bearing
				result[1] = reader.readShort();
				}

			else
				{
				// skip to the last entry of the loHorMetrics block
				long position = offset + ((loHorMetrics - 1) * 4);
				// Past the long metrics, bearings are 2 bytes each. For example, with loHorMetrics
				// 3 and glyph 5, the bearing is at offset + 8 + (2*2 + 4) = offset + 16.
				reader.seek(
					position,
					0);

				// read the advance width
				result[0] = reader.readUnsignedShort();

				// now seek to the proper location for the left side bearing
				reader.seek(
					position +
					((glyphIndex - loHorMetrics) * 2 + 4),
					0);

				// and read the left side bearing
				result[1] = reader.readShort();
				}
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		return result;
		}

	public TrueTypeSubset getFontFile() { return fontFile.getFontHeader(); }

	/**
	 * Returns the top side bearing, or 0 when vmtx is absent or a read fails.
	 */
	public int getVerticalMetric(int glyphIndex)
		{
		// define the result
		int result = 0;

		try
			{
			// grab the table offset
			long offset = getTableOffset((byte) 35);

			// see if we couldn't find one
			if (offset != -1)
				{
				// grab the associated reader
				ByteReader reader = getReader();

				// grab the number of long vertical metrics
				int longVertMetrics = getNumVMetrics();

				// and skip to the glyph we're looking for
				// note: past longVertMetrics, the table only holds top side bearings
				if (glyphIndex < longVertMetrics)
					{
					// The + 2 skips the advance height of the 4-byte record.
					reader.seek(
						offset + (glyphIndex * 4) + 2,
						0);

					// now read the top side bearing
					result = reader.readUnsignedShort();
					}

				else
					{
					// seek past the longVertMetrics block to the top side bearing
					reader.seek(
						offset +
						((longVertMetrics - 1) * 4) +
						((glyphIndex - longVertMetrics) * 2 + 4),
						0);

					// and read the top side bearing
					result = reader.readUnsignedShort();
					}
				}
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		return result;
		}

	// returns the number of glyphs in this font
	public final int getNumGlyphs() throws FontParseException
		{
		// Throws when maxp is absent. numGlyphs is read unsigned from byte 4.
		int result = 0;
		long offset = getTableOffset((byte) 29);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find maxp table");
			}

		ByteReader reader = getReader();

		// first 4 bytes of the table are the version, which we don't care about
		long position = offset + 4;
		try
			{
			reader.seek(position, 0);
			result = reader.readShort() & 0x0000FFFF;
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		// When a TrueTypeSubset is set, its glyph count replaces the one read from maxp.
		TrueTypeSubset source = getFontFile();

		// did we find one?
		if (source != null)
			{
			// yup, use its glyph count
			result = source.getNumGlyphs();
			}

		return result;
		}

	/**
	 * Without a TrueTypeSubset, the index is returned unchanged.
	 */
	public int mapGlyph(int glyphIndex)
		{
		// do we have a font file to map through?
		TrueTypeSubset fontFile = getFontFile();
		if (fontFile != null)
			{
			// yup, get its index
			glyphIndex = fontFile.mapGlyph(glyphIndex);
			}

		return glyphIndex;
		}

	// returns the number of long horizontal metrics records
	public final int getNumHMetrics() throws FontParseException
		{
		int result = 0;
		long offset = getTableOffset((byte) 25);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find hhea table");
			}

		ByteReader reader = getReader();

		// skip to the number of long horizontal metrics records
		long position = offset + 34;
		try
			{
			// Byte 34 follows from the hhea layout read in readHheaTable.
			reader.seek(position, 0);
			result = reader.readUnsignedShort();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		return result;
		}

	// number of advance heights in the vmtx table
	public final int getNumVMetrics()
		{
		// grab the table offset
		long offset = getTableOffset(
			(byte) 34);

		// check if we didn't find it
		if (offset < 0)
			{
			// A missing vhea gives 0 vertical metrics, not an exception. The count uses the same
			// byte offset, 34, as in hhea.
			return 0;
			}

		// and grab our reader
		ByteReader reader = getReader();

		// skip to the count of vertical metrics
		long position = offset + 34;

		// define the result
		int result = 0;

		try
			{
			reader.seek(position, 0);
			result = reader.readUnsignedShort();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		return result;
		}

	// returns the advance widths of the long horizontal metrics in the hmtx table
	public short[] readLoca() throws FontParseException
		{
		// define the result
		short[] result = null;

		// Widths above 32767 turn negative in the short cast. On an error the result is null or
		// partly filled.
		try
			{
			// grab the offset of the hmtx table
			long offset = getTableOffset((byte) 26);

			// and get the actual table's reader
			ByteReader reader = getReader();

			// grab the number of long horizontal metrics
			int loca = getNumHMetrics();

			// init our result
			result = new short[loca];

			// Records are 4 bytes each: the width is read and the 2-byte bearing is skipped.
			reader.seek(offset, 0);
			for (int i = 0; i < result.length; i++)
				{
				// grab the advance width
				result[i] = (short)reader.readUnsignedShort();

				// and skip the left side bearing
				reader.seek(2, 1);
				}
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		return result;
		}

	public void setFontFile(TrueTypeSubset fontFile) { this.fontFile.setFontHeader(fontFile); }

	// returns the indexToLoc table's format (long or short index)
	public final int getIndexToLocFormat() throws FontParseException
		{
		int result = 0;
		long offset = getTableOffset((byte) 24);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find head table");
			}

		ByteReader reader = getReader();

		// skip to the indexToLocFormat field in the table
		long position = offset + 50;

		try
			{
			// Byte 50 matches the path through readHeadTable: unitsPerEm at 18, xMin at 36, then
			// past yMax plus 6 bytes.
			reader.seek(position, 0);
			result = reader.readUnsignedShort();
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		return result;
		}

	// reads the maxp table into the given array, with its glyph count replaced
	// by the given value, and returns the sum of its words
	public final int readMaxpInts(int[] bits, int glyph) throws FontParseException
		{
		// Position 4 is the numGlyphs field that getNumGlyphs reads, so the glyph count in bits is
		// replaced.
		long offset = getTableOffset((byte) 29);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find maxp table");
			}

		// and return the sum of our data
		return readMetricsSum(offset, bits, (short)glyph, 4);
		}

	// returns the bounding box for all glyphs in the font
	public final BoundingBox getBoundingBox()
			throws FontParseException
		{
		// grab our HEAD table's offset
		long offset = getTableOffset((byte) 24);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find head table");
			}

		// now get our reader and skip past what we don't need
		ByteReader reader = getReader();
		// xMin is at byte 36. The size is the difference of the extremes; for example, xMin -100
		// and xMax 900 give a width of 1000.
		long position = offset + 36;

		// define our bounding box
		BoundingBox result;

		try
			{
			reader.seek(position, 0);

			// read our xMin, yMin and xMax and yMax values
			short xMin = reader.readShort();
			short yMin = reader.readShort();
			short xMax = reader.readShort();
			short yMax = reader.readShort();

			// and create our result from their values
			result =
				new BoundingBox(
					xMin,
					yMin,
					(xMax - xMin),
					(yMax - yMin));
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			// Any read error gives null instead of a partial box.
			result = null;
			}

		catch (IOException e)
			{
			Log.error(e);
			result = null;
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			result = null;
			}

		// return our result
		return result;
		}

	// reads the hhea table into the given array, with its count of long horizontal
	// metrics replaced by the given value, and returns the sum of its words
	public final int readHheaInts(int[] bits, int glyph) throws FontParseException
		{
		// Position 34 is numberOfHMetrics, which lands in the low half of word 8.
		long offset = getTableOffset((byte) 25);

		if (offset < 0)
			{
			throw
				new FontParseException(
					"Unable to find hhea table");
			}

		// and return the sum of our data
		return readMetricsSum(offset, bits, (short)glyph, 34);
		}

	// sets the collection index for the font
	public void setCollectionIndex(int index) throws FontParseException
		{
		// tell our font file
		fontFile.readFont(index);
		}

	// determines if we have a font file
	public boolean hasFontFile() { return getFontFile() != null; }

	// sums all the integers in the specified array
	public final int sumInts(int[] bits)
		{
		long result = 0;

		for (int i = 0; i < bits.length; i++)
			{
			// The mask on an int has no effect, so negative entries sign-extend. The low 32 bits
			// of the result are still the sum modulo 2^32.
			result += (bits[i] & 0xffffffff);
			}

		// return our result
		return (int)result;
		}

	// reads the vhea table into the given array, with its count of long vertical
	// metrics replaced by the given value, and returns the sum of its words
	public final int readHmtxInts(int[] bits, int glyph)
		{
		// grab the offset to the vhea table
		long offset = getTableOffset((byte) 34);

		// Returns 0 and leaves bits untouched when vhea is absent.
		if (offset < 0)
			{
			// no such table
			return 0;
			}

		// and read the ints and return the sum of the result
		return readMetricsSum(offset, bits, (short)glyph, 34);
		}

	// returns the record for a specified table
	public final BlockEntry getTableRecord(byte fixedTag)
		{
		return
			fontFile.getTable(fixedTag);
		}

	public int getUnitsCount()
		{
		TrueTypeSubset fontFile = getFontFile();
		return fontFile == null ? 0 : fontFile.getHmtxSize();
		}

	// returns the length of a table
	public final int getTableLength(byte fixedTag)
		{
		// and return the length for this table
		return fontFile.getTableLength(fixedTag);
		}

	public int getStrikeCount()
		{
		TrueTypeSubset fontFile = getFontFile();
		return fontFile == null ? 0 : fontFile.getVmtxSize();
		}

	// returns the checksum of a table
	public final int getTableChecksum(byte fixedTag)
		{
		// and return the checksum for this table
		return fontFile.getTableChecksum(fixedTag);
		}

	// returns true if all non-zero advance widths of the font are equal, false otherwise
	public boolean isMonospace() throws FontParseException
		{
		// grab the offset from the data into our hmtx table
		long offset = getTableOffset((byte) 26);

		// get our reader
		ByteReader reader = getReader();

		// and grab the number of hmetrics available
		int hMetrics = getNumHMetrics();

		// Zero widths are skipped. With no metrics or a single one, the result is true, and after
		// a logged error it is also true.
		try
			{
			// set ourselves at the start of things
			reader.seek(offset, 0);

			// define our prev advance width
			int prevAdvance = 0;

			// loop through them all
			for (int m = 0; m < hMetrics; m++)
				{
				// grab our advance width
				int advance = reader.readUnsignedShort();

				// is there one?
				if (advance != 0)
					{
					// is our prev one unset?
					if (prevAdvance == 0)
						{
						// yup, set it
						prevAdvance = advance;
						}

					// do they differ?
					else if (prevAdvance != advance)
						{
						// yup, not monospaced
						return false;
						}
					}

				// skip the left-side bearing
				reader.seek(2, 1);
				}
			}

		catch (TableIndexException tie)
			{
			Log.error(tie);
			}

		catch (EndOfDataException eode)
			{
			Log.error(eode);
			}

		catch (IOException e)
			{
			Log.error(e);
			}

		// they must all be alike
		return true;
		}

	// returns the offset of a table, or -1 if there is none
	public final long getTableOffset(byte fixedTag)
		{
		// without a font file source there are no tables
		return
			fontFile != null ?
			fontFile.getTableOffset(fixedTag) :
			-1;
		}

	// returns the number of fonts in this font file
	public int getNumFonts() { return fontFile != null ? fontFile.getNumFonts() : 0; }

	// returns true if the font has table 1
	public final boolean hasTable() { return getTableOffset((byte) 1) >= 0; }

	// returns the size of a table
	public final int getTableSize(byte fixedTag)
		{
		// and return the size for this table
		return fontFile.getTableLength(fixedTag);
		}

	// returns the specified table of the font as an array of ints,
	// adjusted to the values of the font file
	public final int[] getTableInts(byte fixedTag)
		{
		// grab our font file
		TrueTypeSubset fontFile = getFontFile();

		// define our final result
		int[] result = null;

		// Tags other than the five handled here give null. The sums returned by the read methods
		// are dropped; only the array contents are used.
		try
			{
			// hmtx table
			if (fixedTag == 26)
				{
				result = fontFile.getHmtxData();
				}

			// vmtx table
			else if (fixedTag == 35)
				{
				result = fontFile.getVmtxData();
				}

			// maxp table
			else if (fixedTag == 29)
				{
				// The table size is rounded up to whole words. For example, 6 bytes give 2 words.
				result = new int[(getTableSize(fixedTag) + 3) / 4];
				readMaxpInts(result, fontFile.getNumGlyphs());
				}

			// hhea table
			else if (fixedTag == 25)
				{
				// this.fontFile is the FontFileSource, while the local fontFile is the TrueTypeSubset
				// whose counts are written into the copy.
				result = new int[(this.fontFile.getTableLength(fixedTag) + 3) / 4];
				readHheaInts(result, fontFile.getHmetricCount());
				}

			// vhea table
			else if (fixedTag == 34)
				{
				result = new int[(this.fontFile.getTableLength(fixedTag) + 3) / 4];
				readHmtxInts(result, fontFile.getVmetricCount());
				}
			}

		catch (FontParseException fpe)
			{
			// log it and return what we have
			Log.error(fpe);
			}

		// return what we found
		return result;
		}

	public int getFileSize() { return fontFile.getFileSize(); }
	}
