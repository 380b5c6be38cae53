/*
 * A font as the PDF text renderer uses it: its size, widths, encoding and transform, each changed
 * by a with-method that returns the adjusted font, and drawing of text onto a FontCanvas.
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

    PdfFont withMetrics(Map rawWidths, Float defWidth, Map vmetrics, VerticalMetric defaultVerticalMetrics, float defWidthIfNull, float ascentVal, float descentVal);

    PdfFont withEncoding(CharCodeMap charcodeToCid, char[] glyphToCid, CharCodeMap unicodeToCharcode, CharCodeMap cidToCharcode, byte[] cidToCharcodeLookup);

    PdfFont withWidths(float[] rawWidths, int first, float defWidth, float ascentVal, float descentVal);

    boolean isCodeLength(char mappedChar, byte index);

    String toUnicode(String text);

    PdfFont withSize(float size);

    void drawText(FontCanvas canvas, FontPaint paint, String text, float posX, float posY, long textRenderingMode, int antialiasType, RgbColor color);

    FontMatrix getTransform();

    PdfFont withTransform(FontMatrix newTransform);
}
