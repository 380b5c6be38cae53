/*
 * Picks one character-to-glyph subtable from a font's cmap table and answers glyph lookups through
 * it. The first constructor gets the cmap offset from the TrueTypeReader, reads the header and
 * subtable records, and keeps the first record that matches a combined id and a listed format. The
 * second constructor takes parts that are already built. getGlyphMap builds the format-specific
 * map on first use, and lookups, the format 4 view and getData all go through that map.
 */
package unnamed;

import java.io.IOException;

public class CmapTable
{
	private final int preferredFormats[] = { 4, 0, 6, 12 };

	private ByteReader tableSource;
	private RecordHeader subtable;
	private CharMapLookup glyphMap;
	private TrueTypeReader font;
	private long cmapOffset;
	private CmapHeader cmapHeader;
	
	/**
	 * Tries the combined ids in a fixed order and stops at the first one that finds a match; if
	 * none matches, subtable stays null.
	 */
	public CmapTable( TrueTypeReader f ) throws FontParseException {
		tableSource = f.getReader();
		font = f;
		boolean found = false;
		found = findSubtable( 196609, preferredFormats );
		if ( !found )
			found = findSubtable( 0x03, preferredFormats );
		if ( !found )
			found = findSubtable( 0x01, preferredFormats );
		if ( !found )
			found = findSubtable( 0, preferredFormats );
		if ( !found )
			found = findSubtable( 196618, preferredFormats );
		if ( !found )
			found = findSubtable( 196608, preferredFormats );
		if ( !found )
			findSubtable( 65536, preferredFormats );
	}

	public CmapTable( CmapHeader cmap, RecordHeader sub, CharMapLookup glyphs ) {
		cmapHeader = cmap;
		subtable = sub;
		glyphMap = glyphs;
	}

	/**
	 * Sets cmapOffset, cmapHeader and, on success, subtable as side effects; errors while reading
	 * the header are logged, not thrown.
	 */
	private boolean findSubtable( int pid, final int fmts[] ) throws FontParseException {
		// pid holds the two ids of a subtable record combined as one integer
		boolean ok = false;
		cmapOffset = font.getTableOffset( (byte) 17 );		// 17 selects the 'cmap' table
		if ( cmapOffset < 0 )
			throw new FontParseException( "Unable to find cmap table" );
		try {
			cmapHeader = new CmapHeader( tableSource, cmapOffset );
		} catch ( TableIndexException ex1 ) {
			Log.logThrowable( ex1 );
		} catch ( EndOfDataException ex1 ) {
			Log.logThrowable( ex1 );
		} catch ( IOException ex1 ) {
			Log.logThrowable( ex1 );
		}
		if ( cmapHeader == null )
			return ok;
		RecordHeader subtables[] = createSubtables( cmapHeader );
		// Records are scanned in table order and fmts only filters them, so an earlier record wins
		// even if a later one has a format listed earlier in fmts.
		for ( int i = 0; i < subtables.length; i++ ) {
			if ( subtables[i] != null && TrueTypeReader.combineVersion( subtables[i].majorVersion, subtables[i].minorVersion ) == pid )
				for ( int j = 0; j < fmts.length; j++ ) {
					if ( subtables[i].format == fmts[j] ) {
						subtable = subtables[i];
						return true;
					}
				}
		}
		return ok;
	}

	private final RecordHeader[] createSubtables( CmapHeader cmap ) {
		RecordHeader subtables[] = null;
		try {
			subtables = new RecordHeader[cmap.subtableCount];
			for ( int i = 0; i < cmap.subtableCount; i++ ) {
				// Reads cmap.subtableCount records; if a read fails, the error is logged and the
				// slots not yet filled stay null.
				subtables[i] = new RecordHeader( tableSource, cmapOffset );
			}
		} catch ( EndOfDataException ex ) {
			Log.logThrowable( ex );
		} catch ( IOException ex ) {
			Log.logThrowable( ex );
		} catch ( TableIndexException ex ) {
			Log.logThrowable( ex );
		}

		return subtables;
	}

	public int getFormat() {
		return subtable.format;
	}

	public CharMapLookup getGlyphMap() {
		try {
			// Built once and cached; a format other than 4, 6, 12 or 0, or a FontParseException
			// (which is logged), leaves the result null.
			if ( glyphMap == null ) {
				switch ( getFormat() ) {
					case 4: {
						glyphMap = new GlyphMetrics( tableSource, subtable );
						break;
					}
					case 6: {
						glyphMap = new CmapFormat6( tableSource, subtable );
						break;
					}
					case 12: {
						glyphMap = new CmapFormat12( tableSource, subtable );
						break;
					}
					case 0: {
						glyphMap = new CmapFormat0( tableSource, subtable );
						break;
					}
				}
			}
		} catch ( FontParseException ex ) {
			Log.logThrowable( ex );
		}
		return glyphMap;
	}

	public boolean containsGlyph( char c ) {
		int glyphID = getGlyphIndex( c );
		// When a font file is present, the id passes through mapGlyph first; in both cases 0 means
		// the glyph is missing.
		if ( font.hasFontFile() )
			glyphID = font.mapGlyph( glyphID );
		return ( glyphID != 0 );
	}

	// Returns the format 4 map, taken directly or derived from a format 12 map
	public GlyphMetrics getFormat4Map() {
		int fmt = getFormat();
		GlyphMetrics map = null;

		// Formats 0 and 6 fall through and return null.
		if ( fmt == 12 ) {
			map = ( (CmapFormat12) (getGlyphMap()) ).toFormat4Map();
		} else if ( fmt == 4 ) {
			map = (GlyphMetrics) getGlyphMap();
		}
		return map;
	}

	public int getGlyphIndex( char c ) {
		return getGlyphMap().findCharIndex( c );
	}

	public byte[] getData() {
		// The total size is rounded up to a multiple of four: parts summing to 13 bytes give (13 +
		// 3) / 4 * 4 = 16, and the tail stays zero.
		byte buf[] = new byte[( cmapHeader.size() + subtable.size() +
				getGlyphMap().size() + 3 ) / 4 * 4];
		int offset = cmapHeader.writeHeader( buf, 0 );
		try {
			offset += subtable.writeTo( buf, offset );
			offset += glyphMap.readIndex( buf, offset );
		} catch ( IOException ex ) {
			Log.logThrowable( ex );
		}
		return buf;
	}
}
