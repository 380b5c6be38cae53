/*
 * Supplies per-character widths and glyph lookup for one font file. It takes the name, header and
 * data from the FontFile at construction and fetches the width table and character map from it
 * lazily, once each.
 */
package unnamed;

public class CharWidthTable extends GlyphTextRun {

	private short[] cachedWidths;
	private CharMap2 cachedMetrics;
	
	private final FontFile source;
		
	/**
	 * Create a character width table.
	 * 
	 * @param fontSpec Font settings.
	 * @param cwf Font file supplying the widths and character map
	 */
	public CharWidthTable(PclXlDriver driver, FontSpec fontSpec, FontFile cwf) {
		super(driver, fontSpec, cwf.getName());
		
		this.fbElement = cwf.getFontData();
		this.textKey	= fbElement.getHeader().name;
		this.source	= cwf;
	}
	
	// ------------------------------------------------------------------------
	// ## OVERRIDES
	// -------------------------------------------------------------------------
 	@Override public boolean matchesAt(char x, String name) {
		// The requested name must match the header name or one of the aliases, ignoring case;
		// otherwise the result is false even if the glyph exists.
		if(textKey.equalsIgnoreCase(name))
			return isDelimiter(x);
		else {
			String[] aliases = getFontData().getAliases();
			if(aliases != null)
				for(String n: aliases)
					if(n.equalsIgnoreCase(name))
						return isDelimiter(x);
		}  

		return false;
	}
	
 	/**
 	 * Glyph id 0 is treated as no glyph.
 	 */
 	@Override public boolean isDelimiter(char c) { return getGlyphId(c) != 0; }
	
 	/**
 	 * A character without a glyph reads entry 0 of the width table.
 	 */
 	@Override public float getWidth(char c) { return getTable()[getGlyphId(c)]; }
 	
 	@Override public short getFlags() { return fbElement.getHeader().unitsPerEm; }
 	
	@Override public CharMap2 getOptions() { 
		if (cachedMetrics == null)
			cachedMetrics = source.getCharMap();
		return cachedMetrics;
	}

	@Override public short[] getTable() { 
		if (cachedWidths == null)
			cachedWidths = source.getWidths();
		return cachedWidths; 
	}
}
