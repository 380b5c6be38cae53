/*
 * Describes a font used for text rendering. It reports name, size and descriptor, and answers
 * per-character questions such as whether a char can be displayed or is mapped, and its glyph
 * advance and offset. It also converts text to Unicode and draws text onto a Canvas2. The with*
 * methods each return a FontProgram set up with a given encoding, flags, size, matrix or metrics.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Map;

public interface FontProgram {

  String getName();

  Glyph getFontDescriptor();

  float getSize();

  boolean canDisplay(char c);

  boolean isMapped(char c, byte fontType);

  PointF getGlyphAdvance(char char1,  boolean vertical);

  FontProgram withEncoding(CharMetrics metrics, 
	      char[]symbols, CharMetrics required, CharMetrics optional, byte[] footBlob);

  FontProgram withFlags(Glyph iface);
	  
  FontProgram withSize(float size);
	  
  FontProgram withMatrix(float[]matrix, int cs, float param1, float param2, float param3);
  
  FontProgram withMetrics(Map metrics, Float padding, 
	      Map for1, Offset compute, float at1, float at2, float at3);

  PointF getGlyphOffset(char code2);

  String toUnicode(String text);

  void drawText(Canvas2 canvas, PaintStyle font, String text,
			float x, float y, long params, int length, RgbColor2 color_draw);

}
