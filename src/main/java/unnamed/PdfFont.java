/*
 * A font as the PDF text renderer uses it: its size, widths, encoding and transform, each changed
 * by a with-method that returns the adjusted font, and drawing of text onto a Canvas2.
 */
package unnamed;

import android.graphics.PointF;
import java.util.Map;

public interface PdfFont {
    float getSize();

    String getName();

    boolean canRender(char c);

    PointF getAdvance(char c);

    PointF measureAdvance(char c, boolean preferNative);

    PdfFont withMetrics(Map rawWidths, Float defWidth, Map vmetrics, Offset defaultVerticalMetrics, float defWidthIfNull, float ascentVal, float descentVal);

    PdfFont withEncoding(CharMetrics charcodeToCid, char[] glyphToCid, CharMetrics unicodeToCharcode, CharMetrics cidToCharcode, byte[] cidToCharcodeLookup);

    PdfFont withWidths(float[] rawWidths, int first, float defWidth, float ascentVal, float descentVal);

    boolean isCodeLength(char mappedChar, byte index);

    String toUnicode(String text);

    PdfFont withSize(float size);

    void drawText(Canvas2 canvas, PaintStyle paint, String text, float posX, float posY, long textRenderingMode, int antialiasType, RgbColor color);

    Glyph getTransform();

    PdfFont withTransform(Glyph newTransform);
}
