/*
 * Interface for a text font that reports glyph advances, offsets, kerning and size, draws strings
 * onto a Canvas2, and converts strings to Unicode. Several methods return a TextFont2 configured
 * with a different size, matrix, character map or encoding, or copied with new metrics.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Map;

public interface TextFont2 {

	String getName();

	PointF getAdvance(char ch);

	PointF getGlyphOffset(char ch, boolean direction);

	boolean hasGlyph(char ch);

	void drawText(Canvas2 canvas, PaintStyle shader, String str, float x, float y, long orient, int rtl, RgbColor invertPath);

	boolean hasKerning(char ch, byte flashMode);

	TextFont2 withCMap(Glyph set);

	float getSize();

	Glyph getGlyphSet();

	String toUnicode(String str);

	TextFont2 withMatrix(float[] matrix, int nbElem, float x, float y, float hScale);

	TextFont2 withSize(float size);

	TextFont2 withEncoding(CharMetrics glyphOffset, char[] dMinus, CharMetrics metadata, CharMetrics subsetWidth, byte[] hMinus);

	TextFont2 copyWith(Map glyphPoints, Float  size, Map metaData, Point3F boundingBox, float toAdd, float ascent, float capHeight);


}
