/*
 * Holds a named run of glyphs with its font metrics and an optional kerning map, whose presence
 * sets the run's level.
 */
package unnamed;

import java.util.TreeMap;

public class GlyphRun {
	
	private final String name;
	
	private final FontMetrics fontFace;
	
	/**
	 * Stored and returned as the same array, not a copy, so changes made by the caller show
	 * through.
	 */
	private final char[] glyphs;
	
	/**
	 * May be null, which means the run has no kerning.
	 */
	private final TreeMap kerningMap;
	
	public GlyphRun(String name, FontMetrics fontFace, char[] glyphs, TreeMap kerningMap) {
	    this.name = name;
		this.fontFace = fontFace;
		this.glyphs = glyphs;
		this.kerningMap = kerningMap;
	}
	
	public final char[] getGlyphs() {
		return this.glyphs;
	}
	
	/** Returns 3 when a kerning map is present, otherwise 2. */
	public final byte getLevel() {
		return (byte)(this.kerningMap != null ? 3 : 2);
	}
	
	public final TreeMap getKerningMap() {
		return this.kerningMap;
	}
}
