package unnamed;

/**
 * Represents the metric for a glyph.
 */
public interface GlyphMetrics2
{
	/**
	 * Returns the advance of the glyph in the x direction.
	 * 
	 * @return the advance of the glyph.
	 */
	float getAdvanceX();

	/**
	 * Returns the advance of the glyph in the y direction.
	 * 
	 * @return the advance of the glyph.
	 */
	float getAdvanceY();

	/**
	 * Returns the width of the glyph.
	 * 
	 * @return the width of the glyph.
	 */
	int getWidth();

	/**
	 * Returns the height of the glyph.
	 * 
	 * @return the height of the glyph.
	 */
	int getHeight();

	/**
	 * Returns the ascent of the glyph.
	 */
	float getAscent();

	/**
	 * Returns the descent of the character.
	 */
	float getDescent();
}
