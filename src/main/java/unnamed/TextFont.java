/*
 * A font as a driver uses it: the font file (glyph source), the request that chose it, the
 * catalog's metrics record and the encoding map. Widths come from the file, scaled by the size set
 * through setSize/setStemWidth; a character the file lacks is looked up through the driver's
 * fallback fonts.
 */
package unnamed;

import java.io.IOException;

public class TextFont implements FontInstance, Strokable {
    protected DocumentBuilder driver;
    protected CharSource font;
    protected FontRequest request;
    protected FontInfo2 metrics;
    protected SkewSettings fallbackInfo;
    protected float fontSize;
    protected float scale = 1.0F;
    protected byte flags;
    /** The font file's units per em, copied when the font is written. */
    protected short defaultSize;

    public TextFont(DocumentBuilder driver, CharSource font, FontRequest request, FontInfo2 metrics) {
        this(driver, font, request, metrics, null);
    }

    public TextFont(DocumentBuilder driver, CharSource font, FontRequest request, FontInfo2 metrics, SkewSettings encodingMap) {
        this.driver = driver;
        this.font = font;
        this.request = request;
        this.metrics = metrics;
        this.fallbackInfo = encodingMap;
    }

    /**
     * The PostScript driver passes the file's index; the metrics then come from the file itself.
     */
    public TextFont(DocumentBuilder driver, CharSource font, FontRequest request, int index, SkewSettings encodingMap) {
        this(driver, font, request, font instanceof StreamWriter ? ((StreamWriter) font).getDocumentFormat() : null, encodingMap);
    }

    public String name() {
        return getClass().getName();
    }

    public void visit(DataWriter out) throws IOException {
        out.writeFloat(this.fontSize);
        out.writeFloat(this.scale);
    }

    public void visit(DataReader in) throws IOException {
        this.fontSize = in.readFloat();
        this.scale = in.readFloat();
    }

    /**
     * True when the file has a glyph for c.
     */
    public boolean hasGlyph(CharSource file, char c) {
        return file != null && file.isDelimiter(c);
    }

    /**
     * This font's own file when it has c; else the driver's fallback font for the request; else
     * this font's file anyway, so the caller always gets a glyph source.
     */
    public FallbackEntry findGlyph(FontRequest spec, char c) {
        if (hasGlyph(this.font, c)) {
            return new FallbackEntry(this.font, this.fallbackInfo, c);
        }
        FallbackEntry entry = this.driver != null ? this.driver.getFallbackFont(spec, c) : null;
        if (entry == null || entry.fontFile == null) {
            entry = new FallbackEntry(this.font, this.fallbackInfo, c);
        }
        return entry;
    }

    public void setSize(float size) {
        this.fontSize = size;
    }

    public void setStemWidth(float width) {
        this.fontSize = width;
    }

    public float getSize() {
        return this.fontSize;
    }

    /**
     * The advance of c at the current size; file widths are in thousandths of the size.
     */
    public float getCharWidth(char c) {
        return getGlyphWidth(c) * this.fontSize * this.scale / 1000.0F;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public byte getFlagsValue() {
        return this.flags;
    }

    public short getKerning(char ch, short glyph) {
        return 0;
    }

    public float getGlyphWidth(char ch) {
        return measureChar(ch, this.fontSize);
    }

    /**
     * The width of ch in thousandths of an em: the file's width over its units per em (getFlags),
     * so 1024 in a 2048-unit font is 500.
     */
    public float measureChar(char ch, float size) {
        return this.font != null ? this.font.getWidth(ch) * 1000.0F / this.font.getFlags() : 0.0F;
    }

    /**
     * A measure in units of an em of unitsPerEm at the given resolution in dots per inch, in
     * points: 72 and 1 leave it as it is.
     */
    protected final float scaleSize(float value, float resolution, float unitsPerEm) {
        return value * 72.0F / resolution / unitsPerEm;
    }

    public void setEncodingMap(SkewSettings encodingMap) {
        this.fallbackInfo = encodingMap;
    }

    public SkewSettings getEncodingMap() {
        return this.fallbackInfo;
    }

    public CharSource getFontFile() {
        return this.font;
    }

    public CharMap2 getCmap() {
        return this.font != null ? this.font.getOptions() : null;
    }

    public short[] getWidths() {
        return this.font != null ? this.font.getTable() : null;
    }

    public String getFamilyName() {
        if (this.metrics != null && this.metrics.getFontInfo() != null) {
            return this.metrics.getFontInfo().familyName;
        }
        return this.request instanceof FontSpec ? ((FontSpec) this.request).familyName : null;
    }

    public float getAscent3() {
        return this.request instanceof FontSpec ? ((FontSpec) this.request).ascent : 0.0F;
    }

    /**
     * The size, in points, as the raster text renderers read it (BitmapRenderer, TextRenderer).
     */
    public float getDescent3() {
        return this.fontSize;
    }

    public float getCapHeight() {
        return this.metrics != null ? this.metrics.capHeight : 0.0F;
    }

    public float getXHeight() {
        return this.fontSize;
    }

    public FontRequest getFontBBox() {
        return this.request;
    }

    public boolean isFixedPitch() {
        return this.metrics != null && this.metrics.fixedPitch;
    }

    public float getItalicAngle() {
        return this.metrics != null ? this.metrics.italicAngle : 0.0F;
    }
}
