package unnamed;

import android.graphics.PointF;

import java.util.Map;

public interface TextFont2 {

	String getName();

	PointF getAdvance(char ch);

	PointF getGlyphOffset(char ch, boolean direction);

	boolean hasGlyph(char ch);

	void drawText(Canvas2 canvas, Shader2 shader, String str, float x, float y, long orient, int rtl, RgbColor invertPath);

	boolean hasKerning(char ch, byte flashMode);

	TextFont2 withCMap(Glyph set);

	float getSize();

	Glyph getGlyphSet();

	String toUnicode(String str);

	TextFont2 withMatrix(float[] matrix, int nbElem, float x, float y, float hScale);

	TextFont2 withSize(float size);

	TextFont2 withEncoding(Coordinate glyphOffset, char[] dMinus, Coordinate metadata, Coordinate subsetWidth, byte[] hMinus);

	TextFont2 copyWith(Map glyphPoints, Float  size, Map metaData, Point3F boundingBox, float toAdd, float ascent, float capHeight);


}
