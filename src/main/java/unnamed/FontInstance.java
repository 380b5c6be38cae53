/*
 * Declares the per-font metrics and settings that font code reads and writes: glyph widths and
 * kerning, vertical metrics, flags, bounding box, encoding map, cmap and font file.
 */
package unnamed;

public interface FontInstance extends ContextBound {
    void setStemWidth(float width);

    /**
     * The size set by setStemWidth, in points.
     */
    float getSize();

    void setFlags(byte flags);

    short getKerning(char ch, short glyph);

    float getGlyphWidth(char ch);

    void setEncodingMap(SkewSettings encodingMap);

    CharSource getFontFile();

    CharMap2 getCmap();

    short[] getWidths();

    String getFamilyName();

    float getAscent3();

    float getDescent3();

    float getCapHeight();

    float getXHeight();

    byte getFlagsValue();


    FontRequest getFontBBox();

    boolean isFixedPitch();

    SkewSettings getEncodingMap();

    float getItalicAngle();
}
