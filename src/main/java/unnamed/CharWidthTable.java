/*
 * Supplies per-character widths and glyph lookup for one font file. It takes the name, header and
 * data from the PfrFontFile at construction and fetches the width table and character map from it
 * lazily, once each.
 */
package unnamed;

public class CharWidthTable extends GlyphTextRun {

	private short[] cachedWidths;
	private CharMap2 cachedMetrics;
	
	private final PfrFontFile source;
	private final SelectionState fbElement;
		
	/**
	 * Create a character width table.
	 * 
	 * @param fontSpec Font settings.
	 * @param cwf Font file supplying the widths and character map
	 */
	public CharWidthTable(PclXlDriver driver, FontSpec fontSpec, PfrFontFile cwf) {
		super(driver, fontSpec, cwf.createCharMap());
		cwf.createFont();
		
		this.fbElement = cwf.getMetrics();
		this.textKey	= fbElement.getMetrics().postScriptName;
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
			String[] aliases = fbElement.getAliases();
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
 	
 	@Override public short getFlags() { return (short) fbElement.getMetrics().unitsPerEm; }
 	
	@Override public CharMap2 getOptions() { 
		if (cachedMetrics == null)
			cachedMetrics = source.getCmap();
		return cachedMetrics;
	}

	@Override public short[] getTable() { 
		if (cachedWidths == null)
			cachedWidths = source.getAdvanceWidths();
		return cachedWidths; 
	}
}
