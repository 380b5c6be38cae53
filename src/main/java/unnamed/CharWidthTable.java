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
 	@Override public boolean supportsChar(char x, String name) {
		// The requested name must match the header name or one of the aliases, ignoring case;
		// otherwise the result is false even if the glyph exists.
		if(textKey.equalsIgnoreCase(name))
			return hasGlyph(x);
		else {
			String[] aliases = getFontData().getAliases();
			if(aliases != null)
				for(String n: aliases)
					if(n.equalsIgnoreCase(name))
						return hasGlyph(x);
		}  

		return false;
	}
	
 	/**
 	 * Glyph id 0 is treated as no glyph.
 	 */
 	@Override public boolean hasGlyph(char c) { return getGlyphId(c) != 0; }
	
 	/**
 	 * A character without a glyph reads entry 0 of the width table.
 	 */
 	@Override public float getCharWidth(char c) { return getWidths()[getGlyphId(c)]; }
 	
 	@Override public short getUnitsPerEm() { return fbElement.getHeader().unitsPerEm; }
 	
	@Override public CharMap2 getCharMap() { 
		if (cachedMetrics == null)
			cachedMetrics = source.getCharMap();
		return cachedMetrics;
	}

	@Override public short[] getWidths() { 
		if (cachedWidths == null)
			cachedWidths = source.getWidths();
		return cachedWidths; 
	}
}
