/*
 * Contract for a font that produces glyph outlines. Callers supply raw table bytes, a matrix or
 * transform and spacing, then create ClipStream glyphs, map cmap indices to glyph indices, and
 * read GlyphMetrics2 and start and end points.
 */
package unnamed;

public interface PathFont {

  public ClipStream createGlyph(final int glyphIndex, final float depth);

  public void setGlyphData(final int offset, final int length, final int indexInLookup, final byte[] tableData);

  public void setMatrix(final float[] matrix, final float size);

  public void setTransform(AffineMatrix transform);

  public int getNumGlyphs();

  public void setSpacing(float value);

  public float getSpacing();

  public void setOffset(final float f);

  public short getFlags();

  public AffineMatrix getStartPoint();

  public AffineMatrix getEndPoint();

  public int getGlyphIndex(final int cmapIndex);

  public GlyphMetrics2 getGlyph(int glyphIndex);

}
