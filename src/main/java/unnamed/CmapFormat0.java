/*
 * Reads a format 0 character map, in which each of the 256 byte codes maps directly to a glyph
 * index from 0 to 255; each constructor takes a different stream type. Both constructors seek to
 * the record, read the length, require it to equal 262 (256 entries plus 6 header bytes), and fill
 * charMap. Lookups then index charMap directly.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * CmapFormat0 Format 0: Byte encoding table
 */
public class CmapFormat0 extends CharMapLookup {
	private final byte[] charMap = new byte[256];
	private int length;

	public CmapFormat0(final DataStream source, final CmapRecord rec)
			throws ParseException3 {
		try {
			// Goto record position
			source.seek(rec.offset, 0);

			// Goto length position and read length
			source.seek(2L, 1);
			this.length = source.readChar();
			if (length != charMap.length + 6) {
				throw new ParseException3("Invalid cmap (format 0)");
			}

			// Goto mapping position in record and copy
			// directly into internal mapping array
			source.seek(2L, 1);
			source.read(this.charMap);
		} catch (DataFormatException2 e) {
			Logger2.logException(e);
		} catch (IOException e) {
			Logger2.logException(e);
		} catch (FormatException2 e) {
			Logger2.logException(e);
		}
	}

	public CmapFormat0(final ByteReader source, final RecordHeader rec)
			throws FontParseException {
		try {
			source.seekTo(rec.dataLength, 0);
			source.seekTo(2, 1);
			this.length = source.readVarInt();
			if (length != charMap.length + 6) {
				throw new FontParseException("Invalid cmap (format 0)");
			}
			source.seekTo(2, 1);
			source.readFully(this.charMap);
		} catch (EndOfDataException e) {
			Log.logThrowable(e);
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}

	@Override
	HashMap createCharMap() {
		HashMap map = new HashMap();
		for (int i = 0; i < 256; i++) {
			// Masking turns the signed byte into the range 0 to 255, so byte -1 becomes 255.
			// Entries mapped to glyph 0 are left out of the map.
			int index = charMap[i] & 0xFF;
			if (index != 0) {
				map.put(Integer.valueOf(i), Integer.valueOf(index));
			}
		}
		return map;
	}

	@Override
	int readIndex(final byte[] srcimage, final int idx) {
		throw new UnsupportedOperationException();
	}

	@Override
	int findCharIndex(final char c) {
		// Characters at 256 and above have no entry and map to glyph 0.
		if (c >= 0 && c < charMap.length) {
			// Mask off the sign extension of the byte value
			return charMap[c] & 0xFF;
		} else {
			return 0;
		}
	}

	@Override
	int size() {
		return this.length;
	}
}
