/*
 * A geometry shape that measures character widths, ascent and cap height from the font behind a
 * resource, choosing a formula by the font's runtime class. The constructor records a numeric type
 * for that class and turns the resource path into a file URI used as the geometry name. Each
 * measuring method tests the font with instanceof in its own fixed order and falls back to
 * GeometryShape for any other class.
 */
package unnamed;

public class FontMetricsAdapter2 extends GeometryShape {
    /**
     * Only EmbeddedTrueTypeFont and FontRef supply a FontInfo2; any other parent passes null to the
     * superclass.
     */
    private static final FontInfo2 resolveFont(CharSource cs) {
        return cs instanceof EmbeddedTrueTypeFont ? ((EmbeddedTrueTypeFont)cs).getFontInfo()
                : cs instanceof FontRef ? ((FontRef)cs).getFontInfo() : null;
    }

    public FontMetricsAdapter2(DocumentBuilder factory, BaseResource entry, FontSpec ctx,
            SkewSettings metrics) {
        super(factory, entry.parent, ctx, resolveFont(entry.parent), metrics);
        geometryName = FileUris.addFileScheme(entry.path);
        // The first matching check wins, so a parent that passes several instanceof tests gets the
        // earlier type.
        if (entry.parent instanceof EmbeddedTrueTypeFont) {
            this.type = 0;
        } else if (entry.parent instanceof FontInfo) {
            this.type = 1;
        } else if (entry.parent instanceof GlyphFont) {
            this.type = 3;
        } else if (entry.parent instanceof SystemFontRef) {
            this.type = 2;
        } else if (entry.parent instanceof FontRef) {
            this.type = 4;
        } else {
            // For an unrecognized parent the error is logged and type keeps whatever value it
            // already had.
            Log.logError("Unknown font type found");
        }
    }

    @Override
    public float measureChar(char ch, float width) {
        float result;
        if (font instanceof SystemFontRef) {
            // A system font gives the same width for every character, cast to int first, so 7.9
            // becomes 7.0.
            result = (int)((SystemFontRef)font).getSize().width;
        } else if (font instanceof FontInfo) {
            // FontInfo widths are scaled with fixed factors 72 and 1.0; GlyphFont widths use the
            // driver's horizontal resolution and the font's flags instead.
            result = scaleSize(((FontInfo)font).getWidth(ch), 72F, 1.0F);
        } else if (font instanceof GlyphFont) {
            float glyphWidth = ((GlyphFont)font).getWidth(ch);
            short flags = font.getFlags();
            result = scaleSize(glyphWidth, driver.getX(), flags);
        } else {
            result = super.measureChar(ch, width);
        }
        return result;
    }

    @Override
    public float getAscent3() {
        float result;
        if (font instanceof SystemFontRef) {
            // System fonts report an ascent of zero.
            result = 0.0F;
        } else if (font instanceof FontInfo) {
            // For FontInfo the result is the negated, scaled descent; the GlyphFont branch below
            // scales its descent without negating it.
            result = -scaleSize(((FontInfo)font).getDescent(), 72F, 1.0F);
        } else if (font instanceof GlyphFont) {
            short fontInfo = ((GlyphFont)font).getDescent();
            short flags = font.getFlags();
            result = scaleSize(fontInfo, driver.getY(), flags);
        } else {
            result = super.getAscent3();
        }

        return result;
    }

    @Override
    public float getCapHeight() {
        float result;
        if (font instanceof SystemFontRef) {
            // For system fonts the cap height is the size's height, used without the int cast
            // applied to widths.
            result = ((SystemFontRef)font).getSize().height;
        } else if (font instanceof FontInfo) {
            result = scaleSize(((FontInfo)font).getAscent(), 72F, 1.0F);
        } else if (font instanceof GlyphFont) {
            float fontInfo = ((GlyphFont)font).getAscent();
            short flags = font.getFlags();
            result = scaleSize(fontInfo, driver.getY(), flags);
        } else {
            result = super.getCapHeight();
        }

        return result;
    }
}
