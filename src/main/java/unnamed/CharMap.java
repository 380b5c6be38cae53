/*
 * Declares what a font implementation provides: mapping character codes to glyph indices,
 * returning glyph paths and metrics, writing glyph ids into a byte array, and accepting a matrix,
 * scale, font and x and y spacing. It also reports glyph count, ascent, flags and font data.
 */
package unnamed;

public interface CharMap
{

    public abstract PathBuilder getGlyph(int glyphIndex, float size);

	public abstract void writeGlyphs(int start, int count, int glyphGid, byte[] glyphsGid);

    public abstract void setMatrix(float matrix[], float scale);

    public abstract void setFont(Matrix2D font);

    public abstract int getNumGlyphs();

    public abstract void setSpacingX(float spacing);

    public abstract void setSpacingY(float spacing);

    public abstract float getAscent();

    public abstract short getFlags();

    public abstract Matrix2D getFontData();

    public abstract Matrix2D getFontName();

    public abstract int getGlyphIndex(int charCode);

    public abstract GlyphMetrics2 getGlyphInfo(int glyphIndex);
}
