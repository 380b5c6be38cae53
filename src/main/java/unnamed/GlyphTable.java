package unnamed;

public abstract class GlyphTable {
	/**
	 * Set of tables to search
	 */
	protected final CmapSubtable[] glyphs;

	/**
	 * Constructs a new glyph table with the given array of subtables, which
	 * is used as the search order for lookups in this table.
	 * @param glyphs Subtables
	 */
	protected GlyphTable(CmapSubtable[] glyphs) {
		this.glyphs = glyphs;
	}

	/**
	 * Looks up the glyph index for the given Unicode character in the
	 * subtables whose key matches; the last match wins.
	 * @param tableKey Key of the subtable to use
	 * @param c Character whose glyph index should be looked up
	 * @return Returns the glyph index for the given Unicode character, or -1
	 */
	public final int findIndex(long tableKey, char c) {
		int index = -1;

		for (int i = 0; i < glyphs.length; i++)
			if(tableKey == glyphs[i].getKey())
				index = glyphs[i].getGlyphIndex(c);

		return index;
	}
}
